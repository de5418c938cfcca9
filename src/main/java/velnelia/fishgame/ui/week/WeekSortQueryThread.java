/*
 * Loads the weekly ranking for WeekActivity on a background thread with up to three attempts. Each
 * attempt first reports the fish gain if it has not been sent, then queries the ranking.
 * Afterwards it copies sponsors and winner words from the result, or clears them, and signals the
 * helper.
 */
package velnelia.fishgame.ui.week;

import android.os.Message;
import android.util.Log;

import velnelia.fishgame.network.command.CmdQueryWeekSort;
import velnelia.fishgame.network.command.CmdReportFishGain;

class WeekSortQueryThread extends Thread {
	final WeekActivity activity;

	public WeekSortQueryThread(WeekActivity activity) {
		this.activity = activity;
	}

	/**
	 * This is the sort value the one-argument constructor uses. The two-argument constructor
	 * overwrites it, because the field initializer runs before that constructor's body.
	 */
	private int weekSort = 3;

	public WeekSortQueryThread(WeekActivity ctx, int sort) {
		this.activity = ctx;
		weekSort = sort;
	}

	@Override
	public void run() {
		// Each attempt that ends without data, or with an exception, sleeps 500 ms, so three
		// failures add about 1.5 s before the failure message.
		for (int i = 0; i < 3; ++i) {
			try {
				if (!activity.dataManager.isDataSend()
						&& activity.dataManager
								.dataIsValid("WeekActivity.QueryThread")) {
					// The ranking query below runs only once isDataSend reports true, so a pending
					// gain report has to succeed first.
					CmdReportFishGain.postSync(activity);
				}
				if (activity.dataManager.isDataSend()) {
					Log.i("WeekActivity", "run: postDirect");
					activity.weekData = CmdQueryWeekSort.postDirect(activity,
							weekSort);
				}
				if (activity.weekData != null) {
					break;
				}
				Thread.sleep(500);
			} catch (Exception e) {
				activity.weekData = null;
				try {
					Thread.sleep(500);
				} catch (InterruptedException e1) {
				}
			}
		}

		// Message 1 makes WeekHandler show the network error toast; message 0 refreshes the screen
		// without a toast.
		if (activity.weekData == null) {
			activity.sponsors = null;
			activity.winnerWords = null;
			Message msg = activity.helper.obtainMessage();
			msg.what = 1;
			activity.helper.sendMessage(msg);
		} else {
			activity.sponsors = activity.weekData.getSponsorInfo();
			activity.winnerWords = activity.weekData.getWinnerWords();
			Message msg = activity.helper.obtainMessage();
			msg.what = 0;
			activity.helper.sendMessage(msg);
		}
	}
}
