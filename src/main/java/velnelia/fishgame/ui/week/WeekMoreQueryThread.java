/*
 * Fetches one week's ranking, chosen by sortId, into the activity's weekData, then signals
 * recentLoader with what 2 on success or with what 1 on any exception, in which case weekData is
 * cleared.
 */
package velnelia.fishgame.ui.week;

import android.os.Message;
import android.view.View;

/*package*/ class WeekMoreQueryThread extends Thread {
	final WeekMoreActivity activity;
	private int sortId = -1;

	public WeekMoreQueryThread(WeekMoreActivity activity, int sortId) {
		super();
		this.activity = activity;
		this.sortId = sortId;
	}
	public void run() {
		try {
			// If dataIsValid returns false, nothing is fetched and no message is sent.
			if(activity.dataManager.dataIsValid("WeekMoreActivity.QueryThread")) {
				activity.progressBar.setVisibility(View.VISIBLE);
				Message m = new Message();
				activity.weekData = activity.sortManager.getWeekSort(sortId);
				m.what = 2;
				activity.recentLoader.sendMessage(m);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			activity.weekData = null;
			Message m = new Message();
			m.what = 1;
			activity.recentLoader.sendMessage(m);
		}
	}

}
