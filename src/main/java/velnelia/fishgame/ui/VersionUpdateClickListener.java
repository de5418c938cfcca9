/*
 * Starts a version update check from the about screen, ignoring the user's update settings, unless
 * an update is already in progress.
 */
package velnelia.fishgame.ui;

import android.view.View;

import com.lenovo.lps.sus.SUSSIM;

class VersionUpdateClickListener implements View.OnClickListener {

	final AboutActivity activity;

	VersionUpdateClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!SUSSIM.isVersionUpdateStarted())
			SUSSIM.AsyncStartVersionUpdate_IgnoreUserSettings(activity);
	}
}
