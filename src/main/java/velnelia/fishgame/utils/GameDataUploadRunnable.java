package velnelia.fishgame.utils;

import android.app.Activity;

/**
 * Runs the blocking upload of the game data off the UI thread.
 */
class GameDataUploadRunnable implements Runnable {
	final Activity activity;

	GameDataUploadRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GameDataUtils.uploadGameData(activity);
	}
}
