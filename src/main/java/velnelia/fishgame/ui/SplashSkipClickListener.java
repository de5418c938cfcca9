/*
 * Skip button on the splash screen: calls enterMain at once, the same call the countdown makes
 * when it runs out.
 */
package velnelia.fishgame.ui;

import android.view.View;

/**
 * 闪屏页的跳过点击监听器
 * 
 */
class SplashSkipClickListener implements View.OnClickListener {

	final SplashActivity activity;

	SplashSkipClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.enterMain();
	}
}
