/*
 * Finishes the payment list activity when its back control is clicked.
 */
package velnelia.fishgame.ui.pay;

import android.view.View;

class PaymentBackListener implements View.OnClickListener {
	final PaymentActivity activity;
	
	PaymentBackListener(PaymentActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
