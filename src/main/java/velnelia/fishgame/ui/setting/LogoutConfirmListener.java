/*
 * Logs out once the user confirms: it clears stored user data and refreshes the options screen. It
 * then shows progress with the restore message and starts a background task that restores user
 * data.
 */
package velnelia.fishgame.ui.setting;

import android.content.DialogInterface;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.UserManager;

class LogoutConfirmListener implements
		DialogInterface.OnClickListener {
	final OptionsActivity activity;

	LogoutConfirmListener(OptionsActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UserManager.clearUserData(activity);
		activity.refreshData();

		activity.setMessage2(activity.getString(R.string.loading_restore_data));
		activity.showProgress();

		new OptionsActivity$RestoreUserDataTask(activity).execute(new String[0]);
    }
}
