package velnelia.fishgame.ui.user;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.RequestCodes;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.ui.base.ProgressActivity;

/**
 * Login by mobile and password, with links to register, forgotten password and WeChat login.
 */
public class UserLoginActivity extends ProgressActivity {

	IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_login);
		viewFinder.onClick(R.id.btnClose, new LoginCloseListener(this));
		viewFinder.onClick(R.id.btn_login, new LoginSubmitListener(this));
		viewFinder.onClick(R.id.btnTogglePass, new LoginVisibilityListener(this));
		viewFinder.onClick(R.id.btn_register, new OpenRegisterListener(this));
		viewFinder.onClick(R.id.btn_forget_pass, new OpenForgetPassListener(this));
		viewFinder.onClick(R.id.btnWxLogin, new WeChatLoginListener(this));
	}

	/**
	 * A successful registration (102) has already logged the player in, so this screen closes too.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RequestCodes.USER_REGISTER && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * params must be mobile and password, in that order.
	 */
	public static class LoginTask extends AsyncTask<String, Integer, Boolean> {
		int errorCode;
		final UserLoginActivity activity;

		public LoginTask(UserLoginActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		protected Boolean doInBackground(String... params) {
			String mobile = params[0];
			try {
				errorCode = SortManager.getInstance(activity).doLogin(mobile, params[1]);
				if (errorCode == 0) {
					ConfigManager config = ConfigManager.getInstance(activity);
					config.setUserId(mobile);
					config.setUserRegType(1);
					config.setLogined(true);
					config.saveCfg();
					SortManager.getInstance(activity).init(activity);
					return true;
				}
			} catch (Exception e) {
				Log.i("UserLoginActivity", "doLogin() failed. " + e.getMessage());
				errorCode = -1;
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean isOK) {
			activity.dismissProgress();
			if (isOK) {
				activity.setResult(RESULT_OK);
				activity.finish();
			} else {
				activity.showToast(NetworkManager.getErrorMessageId(errorCode));
			}
		}

		@Override
		protected void onCancelled() {
			activity.dismissProgress();
		}
	}
}
