/*
 * Fetches a ranking on a background thread for WeekMoreActivity. It stores the result in
 * activity.weekData and then sends message 2 to weekFetcher. An exception clears weekData and
 * sends message 1 instead.
 */
package velnelia.fishgame.ui.week;

import android.os.Message;
import android.view.View;

import velnelia.fishgame.network.command.CmdQueryWeekSort;

class MoreQueryThread extends Thread {
	final WeekMoreActivity activity;

	public MoreQueryThread(WeekMoreActivity activity, int sort) {
		this.activity = activity;
		weekSort = sort;
	}

	private int weekSort = -1;

	@Override
	public void run() {
		try {
			// When dataIsValid returns false, nothing is fetched and no message is sent, so
			// MoreHandler never refreshes the screen.
			if (activity.dataManager
					.dataIsValid("WeekMoreActivity.QueryThread")) {
				activity.progressBar.setVisibility(View.VISIBLE);
				Message msg = new Message();
				activity.weekData = CmdQueryWeekSort.postDirect(activity,
						weekSort);
				msg.what = 2;
				activity.weekFetcher.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception from the check or the query ends up here.
			activity.weekData = null;
			Message msg = new Message();
			msg.what = 1;
			activity.weekFetcher.sendMessage(msg);
		}
	}
}
