/*
 * Background task that runs UserManager.restoreUserData off the UI thread. On completion or on
 * cancellation it dismisses the activity's progress dialog and refreshes its data. The Boolean
 * outcome is only logged; the same UI steps follow either way.
 */
package velnelia.fishgame.ui.setting;

import android.os.AsyncTask;
import android.util.Log;

import velnelia.fishgame.manager.UserManager;

public class OptionsActivity$RestoreUserDataTask extends AsyncTask<String, Integer, Boolean> {

	final OptionsActivity activity;
	
	/**
	 * -1 while restoring or after a failure, 0 after success.
	 */
	int status;
	
	public OptionsActivity$RestoreUserDataTask(OptionsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		try {
			status = -1;
			UserManager.restoreUserData(this.activity);
			status = 0;
			Log.i("OptionsActivity", "restoreUserData() OK");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("OptionsActivity", "restoreUserData() failed");
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onRestoreFinished(result);
	}

	protected void onRestoreFinished(Boolean result) {
		activity.dismissProgress();
		activity.refreshData();
	}

	@Override
	protected void onCancelled() {
		activity.dismissProgress();
		activity.refreshData();
	}

}
