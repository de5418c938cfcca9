/*
 * Runs the registration screen: phone registration with a verification code, or a hand-off to the
 * WXAPI login. On success, GetVerifyCodeTask starts a one-second Timer whose RetryTimerTask posts
 * RetryCountdownRunnable to handler, counting retrySeconds down from RETRY_INTERVAL before the
 * code button works again. RegisterByPhoneTask registers the number and stores it as the user ID
 * with registration type 1 and a logged-in flag. It then re-runs SortManager.init and ends the
 * screen with RESULT_OK.
 */
package velnelia.fishgame.ui.user;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Timer;
import java.util.TimerTask;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.ui.base.ProgressActivity;

public class UserRegisterActivity extends ProgressActivity {
	
	/**
	 * Number of seconds the verify-code button stays disabled after a code has been sent.
	 */
	public static final int RETRY_INTERVAL = 60;
	
	public UserRegisterActivity() {
		super();
	}

	/**
	 * Created lazily by WeChatLoginClickListener on the first login tap.
	 */
	IWXAPI wxApi;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_register);
		
		setMessageRes(R.string.txt_wx_to_login);

		// On API 10 and below, the WXAPI login row is hidden.
		if (Build.VERSION.SDK_INT <= 10) {
			viewFinder.setVisibility(R.id.llWxLogin, View.GONE);
		}

		ImageButton btnClose = (ImageButton) findViewById(R.id.btnClose);
		PubUnit.adjustButtonBack(btnClose);
		btnClose.setOnClickListener(new FinishClickListener(this));

		PubUnit.adjustImageButton((Button) viewFinder.find(R.id.btnRegisterDo));
		viewFinder.onClick(R.id.btnWxLogin, new WeChatLoginClickListener(this));
		viewFinder.onClick(R.id.btnGetVerifyCode, new GetVerifyCodeClickListener(this));
		viewFinder.onClick(R.id.btnRegisterDo, new RegisterClickListener(this));
		viewFinder.onClick(R.id.btnTogglePass, new TogglePasswordClickListener(this));
	}
	
	/**
	 * Countdown state shared by startTimer, RetryCountdownRunnable and stoptimertask; handler is
	 * built along with the activity on the main thread, so the ticks it receives update views
	 * there.
	 */
	int retrySeconds;
	Timer retryTimer;
	TimerTask retryTimerTask;
	final Handler handler = new Handler();
	
	/**
	 * Resets the count to 60 and schedules the first tick one second later, then one tick every
	 * second.
	 */
	public void startTimer() {
		this.retrySeconds = RETRY_INTERVAL;
		this.retryTimer = new Timer();
		this.initializeTimerTask();
		this.retryTimer.schedule(retryTimerTask, 1000L, 1000L);
	}
	
	/**
	 * cancel stops further ticks, and nulling the field makes a later call, such as the one in
	 * onDestroy after the countdown ended, do nothing.
	 */
	public void stoptimertask() {
		if (this.retryTimer != null) {
			this.retryTimer.cancel();
			this.retryTimer = null;
		}
	}

	/**
	 * Must run before schedule, and startTimer calls it first.
	 */
	public void initializeTimerTask() {
		this.retryTimerTask = new RetryTimerTask(this);
	}

	final void finishWithSuccess() {
		this.showToast(R.string.toast_register_ok);
		this.setResult(RESULT_OK);
		this.finish();
	}

	@Override
	public void onDestroy() {
		// Stopping the timer here keeps ticks from being posted to the destroyed activity.
		stoptimertask();
		super.onDestroy();
	}

	/**
	 * Runs phone registration off the main thread with params mobile, code and password; errorCode
	 * carries the server code, or -1 on an exception, from doInBackground to onPostExecute.
	 */
	public static class RegisterByPhoneTask extends AsyncTask<String, Integer, Boolean> {
		int errorCode;
		final UserRegisterActivity activity;
		
		public RegisterByPhoneTask(UserRegisterActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		protected Boolean doInBackground(String... params) {
			return registerByPhone(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onRegisterResult(result);
		}
		
		protected Boolean registerByPhone(String... params) {
			String mobile = params[0];
			String verifyCode = params[1];
			String password = params[2];

			boolean isOK = false;
			try {
				SortManager sort = SortManager.getInstance(this.activity);
				this.errorCode = sort.registerByPhone(mobile, verifyCode, password);
				Log.i("UserRegisterActivity", String.format("registerByPhone() OK, result: %d", this.errorCode));
				// On code 0 the mobile number becomes the user ID, and registration type 1 plus
				// the logged-in flag are saved before SortManager.init runs with the activity.
				if (this.errorCode == 0) {
					isOK = true;

					ConfigManager config = ConfigManager.getInstance(this.activity);
					config.setUserId(mobile);
					config.setUserRegType(1);
					config.setLogined(true);
					config.saveCfg();
					
					sort = SortManager.getInstance(this.activity);
					sort.init(this.activity);
				}
			} catch (Exception e) {
				Log.i("UserRegisterActivity", "registerByPhone() failed. " + e.getMessage());
				// Any exception, including one thrown while saving config or during
				// SortManager.init after a 0 code, becomes a failure with code -1.
				this.errorCode = -1;
				isOK = false;
			}
			
			return isOK;
		}
		
		protected void onRegisterResult(final Boolean isOK) {
			// Progress is dismissed on both outcomes; a failure shows the toast that
			// NetworkManager maps from errorCode.
			this.activity.dismissProgress();
			if (isOK) {
				this.activity.finishWithSuccess();
			}
			else {
				this.activity.showToast(NetworkManager.getErrorMessageId(this.errorCode));
			}
		}
		
		@Override
		protected void onCancelled() {
			this.activity.dismissProgress();
		}
	}
	
	/**
	 * Requests a verification code for params[0] in the background. Success starts the countdown,
	 * while failure re-enables the button that GetVerifyCodeClickListener disabled and restores
	 * its label.
	 */
	public static class GetVerifyCodeTask extends AsyncTask<String, Integer, Boolean> {
		int errorCode;
		final UserRegisterActivity activity;
		
		public GetVerifyCodeTask(UserRegisterActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		protected Boolean doInBackground(String... params) {
			return requestVerifyCode(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onVerifyCodeResult(result);
		}
		
		protected Boolean requestVerifyCode(String... params) {
			String phone = params[0];

			boolean isOK = false;
			try {
				SortManager sort = SortManager.getInstance(this.activity);
				this.errorCode = sort.sendVCode(phone);
				// Only code 0 counts as sent; any other code leaves isOK false but keeps the
				// server's errorCode for the toast.
				if (this.errorCode == 0) {
					isOK = true;
				}
			} catch (Exception e) {
				Log.i("UserRegisterActivity", "GetVerifyCodeTask failed. " + e.getMessage());
				this.errorCode = -1;
			}
			
			return isOK;
		}
		
		protected void onVerifyCodeResult(final Boolean isOK) {
			if (isOK) {
				this.activity.showToast(this.activity.getString(R.string.toast_user_verify_code));
				// The button stays disabled through the countdown, which RetryCountdownRunnable
				// ends.
				this.activity.startTimer();
			}
			else {
				this.activity.showToast(NetworkManager.getErrorMessageId(this.errorCode));
				this.activity.viewFinder.find(R.id.btnGetVerifyCode).setEnabled(true);
				this.activity.viewFinder.setText(R.id.btnGetVerifyCode, this.activity.getString(R.string.txt_get_verify_code));
			}
		}
		
	}

}
