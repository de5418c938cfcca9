/*
 * Opens the splash ad's link when the ad is tapped, provided a link is stored, and reports the
 * click.
 */
package velnelia.fishgame.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import velnelia.fishgame.network.command.CmdReportAdClick;
import velnelia.fishgame.network.data.SystemTimestamps;
import velnelia.fishgame.utils.SystemTimestampUtils;

/**
 * 闪屏广告页的广告点击监听器
 * 
 */
class SplashAdClickListener implements View.OnClickListener {

	final SplashActivity activity;

	SplashAdClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SystemTimestamps systime = SystemTimestampUtils.loadSystemProperties(activity);
		// An empty or missing link makes the tap do nothing, and the countdown keeps running.
		if (!TextUtils.isEmpty(systime.splashAdview)) {

			CmdReportAdClick.post(activity.getApplicationContext(), 1, "");
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(systime.splashAdview));
			activity.startActivity(intent);
			// Cancelling the timer stops further countdown ticks, so the splash screen does not
			// enter the main screen by itself while the link is open; jumpPending is left for the
			// activity to act on.
			activity.timer.cancel();
			activity.jumpPending = true;
		}
	}
}
