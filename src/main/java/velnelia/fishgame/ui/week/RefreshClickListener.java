package velnelia.fishgame.ui.week;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final WeekActivity activity;
	
	RefreshClickListener(WeekActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// A new query thread is started unless an earlier one is still running.
		if (activity.loaderThread != null && activity.loaderThread.isAlive()) {
			return;
		}
		activity.loaderThread = new QueryWeekThread(activity);
		activity.loaderThread.start();
	}
}
