/*
 * Reacts to MoreQueryThread's messages on the handler's thread. Message 1, sent when the query
 * threw, shows a network error toast before refreshing; message 2 refreshes straight away. Any
 * other code is ignored.
 */
package velnelia.fishgame.ui.week;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import velnelia.fishgame.R;

@SuppressLint("HandlerLeak")
class MoreHandler extends Handler {
	final WeekMoreActivity activity;

	MoreHandler(WeekMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Toast.makeText(activity,
					activity.getResources().getString(R.string.error_network),
					Toast.LENGTH_LONG).show();
			activity.fillMoreInfo();
			break;
		case 2:
			activity.fillMoreInfo();
			break;
		}
		super.handleMessage(msg);
	}
}
