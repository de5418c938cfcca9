/*
 * Finishes the bill activity on click, so the back control closes the screen with no other action.
 */
package velnelia.fishgame.ui.pay;

import android.view.View;

//点击返回
class BillBackListener implements View.OnClickListener {
	final BillActivity activity;
	
	BillBackListener(BillActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
