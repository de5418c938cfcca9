/*
 * Closes the main week screen by finishing the WeekActivity it was built with whenever the view is
 * clicked.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

class CloseWeekListener implements View.OnClickListener {
	final WeekActivity activity;

	CloseWeekListener(WeekActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
