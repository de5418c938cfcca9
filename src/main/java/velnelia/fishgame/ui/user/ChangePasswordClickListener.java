/*
 * Opens UserChangePassActivity only for accounts with registration type 1, the type that
 * RegisterByPhoneTask stores; any other account gets a toast instead.
 */
package velnelia.fishgame.ui.user;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;

class ChangePasswordClickListener implements View.OnClickListener {
	final UserProfileActivity activity;
	
	ChangePasswordClickListener(UserProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ConfigManager config = ConfigManager.getInstance(activity);
		// UserProfileActivity already hides this button for other types, so this check guards the
		// click itself.
		if (config.getUserRegType() != 1) {
			activity.showToast(R.string.toast_only_phone_user_can_do);
		}
		else {
			Intent intentChangePass = new Intent(activity, UserChangePassActivity.class);
			activity.startActivity(intentChangePass);
		}
	}
}
