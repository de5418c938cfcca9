/*
 * Click listener that closes the winner info screen by finishing the WinnerInfoActivity it holds.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

/*package*/ class WinnerCloseClickListener implements View.OnClickListener {
	final WinnerInfoActivity activity;
	WinnerCloseClickListener(WinnerInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
