/*
 * Closes the week history screen by finishing the WeekHistoryActivity it was built with whenever
 * the view is clicked.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

class CloseHistoryListener implements View.OnClickListener {
	final WeekHistoryActivity activity;

	CloseHistoryListener(WeekHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
