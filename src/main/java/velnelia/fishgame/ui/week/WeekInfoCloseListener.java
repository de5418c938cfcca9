/*
 * Click listener that closes the week info screen by finishing the activity it was given.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

/*package*/ class WeekInfoCloseListener implements View.OnClickListener {
	final WeekInfoActivity activity;
	WeekInfoCloseListener(WeekInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
