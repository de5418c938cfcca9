package velnelia.fishgame.utils;

import android.app.Activity;

import velnelia.fishgame.R;

/**
 * Tells the player on the UI thread that the game data could not be uploaded.
 */
class DataNotSentNotifier implements Runnable {
	final Activity activity;

	DataNotSentNotifier(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ToastUtils.show(activity, R.string.msg_game_data_not_sent);
	}
}
