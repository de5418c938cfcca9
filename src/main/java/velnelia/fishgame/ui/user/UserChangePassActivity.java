/*
 * Wires close, two toggle buttons and save to their listeners, while ChangePasswordTask sends the
 * change. Its doInBackground fills a ModifyPasswordData with the stored user id and both
 * passwords, then calls CmdModifyPassword.postSync, whose callbacks set the result field.
 * onPostExecute then closes the progress dialog. It either finishes with a success toast or shows
 * the message for the error code.
 */
package velnelia.fishgame.ui.user;

import android.os.AsyncTask;
import android.os.Bundle;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.CmdModifyPassword;
import velnelia.fishgame.network.request.ModifyPasswordData;
import velnelia.fishgame.ui.base.ProgressActivity;

/**
 * Changes the password of a phone-registered player: old password, then the new one.
 */
public class UserChangePassActivity extends ProgressActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_change_pass);
		viewFinder.onClick(R.id.btnClose, new FinishChangePassListener(this));
		viewFinder.onClick(R.id.btnTogglePass, new ChangePassFirstToggleListener(this));
		viewFinder.onClick(R.id.btnToggleNewPass, new ChangePassSecondToggleListener(this));
		viewFinder.onClick(R.id.btnSave, new ChangePassSubmitListener(this));
	}

	/**
	 * params must be the old and the new password, sent for the logged-in player.
	 */
	public static class ChangePasswordTask extends AsyncTask<String, Integer, Integer> implements CmdModifyPassword.OnQueryDoneListener {
		final UserChangePassActivity activity;
		/**
		 * This stays -1 unless a callback runs, so an answer that calls neither listener method is
		 * shown as error -1.
		 */
		int result = -1;

		public ChangePasswordTask(UserChangePassActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		protected Integer doInBackground(String... params) {
			ModifyPasswordData data = new ModifyPasswordData();
			data.userId = ConfigManager.getInstance(activity).getUserId();
			data.oldPass = params[0];
			data.newPass = params[1];
			CmdModifyPassword.postSync(activity, data, this);
			// result is read right after postSync returns, so only a callback made before that
			// point counts.
			return result;
		}

		@Override
		public void onQueryDone() {
			result = 0;
		}

		@Override
		public void onQueryFailed(int errorCode) {
			result = errorCode;
		}

		@Override
		protected void onPostExecute(Integer result) {
			activity.dismissProgress();
			// Here result is the parameter, the value doInBackground returned, not the field.
			if (result == 0) {
				activity.showToast(R.string.txt_change_pass_ok);
				activity.finish();
			} else {
				activity.showToast(NetworkManager.getErrorMessageId(result));
			}
		}
	}
}
