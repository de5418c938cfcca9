/*
 * Click listener that finishes the WeekMoreActivity it was built with, closing that screen.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

/*package*/ class WeekMoreCloseListener implements View.OnClickListener {
	final WeekMoreActivity activity;

	WeekMoreCloseListener(WeekMoreActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
