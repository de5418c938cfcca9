package velnelia.fishgame.ui.week;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final WeekActivity activity;
	
	RefreshClickListener(WeekActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// A new query thread is started each time; an earlier one is not stopped, only the
		// reference changes.
		activity.loaderThread = new QueryWeekThread(activity);
		activity.loaderThread.start();
	}
}
