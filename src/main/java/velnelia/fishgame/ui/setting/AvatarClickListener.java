/*
 * Routes a tap on the avatar: a logged-in user goes to profile editing, and anyone else goes to
 * the login flow.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {
	final OptionsActivity activity;

	AvatarClickListener(OptionsActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		if (activity.configManager.isLogined()) {
			activity.doEditUserProfile();
		} else {
			activity.doLogin();
		}
    }
}
