package velnelia.fishgame.ui.user;

import android.os.AsyncTask;
import android.os.Bundle;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.network.NetworkManager;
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
	 * params must be the old and the new password; the new one is also sent as its confirmation.
	 */
	public static class ChangePasswordTask extends AsyncTask<String, Integer, Integer> {
		final UserChangePassActivity activity;

		public ChangePasswordTask(UserChangePassActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		protected Integer doInBackground(String... params) {
			try {
				return SortManager.getInstance(activity).changePassword(params[0], params[1], params[1]);
			} catch (Exception e) {
				return -1;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			activity.dismissProgress();
			if (result == 0) {
				activity.showToast(R.string.txt_change_pass_ok);
				activity.finish();
			} else {
				activity.showToast(NetworkManager.getErrorMessageId(result));
			}
		}
	}
}
