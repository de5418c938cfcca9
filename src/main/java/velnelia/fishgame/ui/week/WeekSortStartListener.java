package velnelia.fishgame.ui.week;

import android.view.View;

class WeekSortStartListener implements View.OnClickListener {
	final WeekActivity activity;

	WeekSortStartListener(WeekActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(View v) {
		// A click starts a new thread with the default sort 3 and replaces dataThread, unless a query is still running.
		if (activity.dataThread != null && activity.dataThread.isAlive()) {
			return;
		}
		activity.dataThread = new WeekSortQueryThread(activity);
		activity.dataThread.start();
	}
}
