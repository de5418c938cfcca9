/*
 * Runs WeekSortQueryThread's outcome on the handler's thread. Message 0 refreshes via fillInfo,
 * message 1 shows a network error toast before refreshing, and other codes are ignored.
 */
package velnelia.fishgame.ui.week;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import velnelia.fishgame.R;

class WeekHandler extends Handler {
	final WeekActivity activity;

	WeekHandler(WeekActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.fillInfo();
			break;
		case 1:
			Toast.makeText(activity,
					activity.getResources().getString(R.string.error_network),
					Toast.LENGTH_LONG).show();
			activity.fillInfo();
			break;
		}
		super.handleMessage(msg);
	}
}
