/*
 * Handles the winner form's close button by finishing the WinnerInfoActivity, so the form is left
 * without saving anything.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

class FinishActivityListener implements View.OnClickListener {
	final WinnerInfoActivity activity;

	FinishActivityListener(WinnerInfoActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
