package velnelia.fishgame.ui.week;

import android.view.View;

class WeekSortStartListener implements View.OnClickListener {
	final WeekActivity activity;

	WeekSortStartListener(WeekActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(View v) {
		// Every click starts a new thread with the default sort 3 and replaces dataThread.
		activity.dataThread = new WeekSortQueryThread(activity);
		activity.dataThread.start();
	}
}
