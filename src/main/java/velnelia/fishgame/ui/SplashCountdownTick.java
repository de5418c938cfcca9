/*
 * One countdown step: takes 500 ms off the remaining splash delay, shows the whole seconds left,
 * and enters the main screen once the delay reaches zero or below.
 */
package velnelia.fishgame.ui;

import android.util.Log;

import velnelia.fishgame.R;

class SplashCountdownTick implements Runnable {

	final SplashCountdownTask task;

	SplashCountdownTick(SplashCountdownTask task) {
		this.task = task;
	}

	@Override
	public void run() {

		Log.i("SplashActivity", String.format("run(): timeRest: %d", task.activity.splashDelay));
		task.activity.splashDelay -= 500;
		// Integer division rounds down, e.g. 2500 ms left shows 2 seconds.
		String text = String.format(task.activity.getString(R.string.splash_hint1),
				task.activity.splashDelay / 1000);
		task.activity.resources.setText(R.id.splash_use_layout_time, text);

		// 倒计时结束，开始进入
		if (task.activity.splashDelay <= 0)
			// 进入主页
			task.activity.enterMain();
	}
};
