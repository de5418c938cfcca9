/*
 * Runs on the timer's thread and posts each countdown tick to the UI thread, where the splash
 * views may be changed.
 */
package velnelia.fishgame.ui;

import java.util.TimerTask;

/**
 * 进入主页的倒计时
 * 
 */
class SplashCountdownTask extends TimerTask {

	final SplashActivity activity;

	SplashCountdownTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new SplashCountdownTick(this));
	}
}
