/*
 * Closes the week info screen by finishing the WeekInfoActivity it was built with whenever the
 * view is clicked.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

class CloseWeekInfoListener implements View.OnClickListener {
	final WeekInfoActivity activity;

	CloseWeekInfoListener(WeekInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
