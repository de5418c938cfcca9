/*
 * Wires close, get-code, the toggle and save to their listeners, and runs two tasks.
 * GetVerifyCodeTask asks SortManager to send a code; on success it starts a once-a-second
 * countdown task from UserRegisterActivity.RETRY_INTERVAL. ForgetPasswordTask submits mobile, code
 * and new password, and on success it stops the timer, sets RESULT_OK and finishes. onDestroy
 * calls stoptimertask too, so no countdown task keeps running after the screen is gone.
 */
package velnelia.fishgame.ui.user;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import java.util.Timer;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.ui.base.ProgressActivity;

/**
 * Resets a forgotten password with the mobile number, an SMS verify code and a new password.
 */
public class UserForgetPassActivity extends ProgressActivity {

	int countdown;
	Timer timer;
	/** Created on the UI thread; countdown ticks post through it. */
	final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_forget_pass);
		viewFinder.onClick(R.id.btnClose, new ForgetPassCloseListener(this));
		viewFinder.onClick(R.id.btn_get_verify_code, new GetVerifyCodeListener(this));
		viewFinder.onClick(R.id.btnTogglePass, new ForgetPassVisibilityListener(this));
		viewFinder.onClick(R.id.btnSave, new ForgetPassSubmitListener(this));
	}

	void startTimer() {
		countdown = UserRegisterActivity.RETRY_INTERVAL;
		timer = new Timer();
		// The first tick comes after one second and each further tick a second later. The Timer
		// runs them on its own thread, not the UI thread.
		timer.schedule(new ForgetPassCountdownTask(this), 1000L, 1000L);
	}

	public void stoptimertask() {
		if (timer != null) {
			timer.cancel();
			// Nulling the timer makes a second call do nothing, such as the one onDestroy makes
			// after a successful reset.
			timer = null;
		}
	}

	@Override
	public void onDestroy() {
		stoptimertask();
		super.onDestroy();
	}

	/**
	 * params[0] is the phone number. On failure the button is enabled again at once.
	 */
	public static class GetVerifyCodeTask extends AsyncTask<String, Integer, Integer> {
		final UserForgetPassActivity activity;

		public GetVerifyCodeTask(UserForgetPassActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		protected Integer doInBackground(String... params) {
			try {
				// Any exception becomes -1, so onPostExecute always gets a code and shows the
				// message for it.
				return SortManager.getInstance(activity).sendVCode(params[0]);
			} catch (Exception e) {
				return -1;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			if (result == 0) {
				activity.showToast(R.string.toast_user_verify_code);
				activity.startTimer();
			} else {
				activity.showToast(NetworkManager.getErrorMessageId(result));
				activity.viewFinder.find(R.id.btn_get_verify_code).setEnabled(true);
			}
		}
	}

	/**
	 * params must be mobile, verify code and new password, in that order.
	 */
	public static class ForgetPasswordTask extends AsyncTask<String, Integer, Integer> {
		final UserForgetPassActivity activity;

		public ForgetPasswordTask(UserForgetPassActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		protected Integer doInBackground(String... params) {
			try {
				return SortManager.getInstance(activity).doForgetPassword(params[0], params[1], params[2]);
			} catch (Exception e) {
				return -1;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			activity.dismissProgress();
			if (result == 0) {
				// The countdown is stopped before finishing. A failure leaves it running and the
				// screen open for another try.
				activity.stoptimertask();
				activity.showToast(R.string.txt_change_pass_ok);
				activity.setResult(RESULT_OK);
				activity.finish();
			} else {
				activity.showToast(NetworkManager.getErrorMessageId(result));
			}
		}
	}
}
