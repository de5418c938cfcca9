/*
 * Closes the ranking detail screen by finishing the WeekMoreActivity it was built with whenever
 * the view is clicked.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

class CloseMoreListener implements View.OnClickListener {
	final WeekMoreActivity activity;

	CloseMoreListener(WeekMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
