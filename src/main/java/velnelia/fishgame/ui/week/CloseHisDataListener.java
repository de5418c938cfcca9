/*
 * Closes the past-week data screen by finishing the WeekHisDataActivity it was built with whenever
 * the view is clicked.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

class CloseHisDataListener implements View.OnClickListener {
	final WeekHisDataActivity activity;

	CloseHisDataListener(WeekHisDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
