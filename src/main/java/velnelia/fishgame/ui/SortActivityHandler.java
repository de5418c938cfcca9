/*
 * Handles messages for the ranking screen on the thread whose looper was current when it was
 * created.
 */
package velnelia.fishgame.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import velnelia.fishgame.R;

/**
 * 处理器
 * 
 */
@SuppressLint("HandlerLeak")
class SortActivityHandler extends Handler {

	final SortActivity activity;

	SortActivityHandler(SortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
			// What 1 shows the query error toast and then falls through into case 2, so the list
			// is filled in both cases; other codes are ignored.
			case 1:
				Toast.makeText(activity, activity.getResources().getString(R.string.sort_hint3), Toast.LENGTH_LONG).show();
			case 2:
				activity.fillMoreInfo();
				break;
		}
		super.handleMessage(msg);
	}
}
