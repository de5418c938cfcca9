/*
 * Validates the phone registration form in order (mobile, verification code, password) and shows a
 * toast for the first field that fails. A password containing '&' brings up a warning dialog
 * instead, and only a fully valid form shows progress and starts RegisterByPhoneTask.
 */
package velnelia.fishgame.ui.user;

import android.text.TextUtils;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;
import velnelia.fishgame.utils.CommonUtils;

class RegisterClickListener implements View.OnClickListener {
	final UserRegisterActivity activity;
	
	RegisterClickListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String mobile = this.activity.viewFinder.getEditText(R.id.txtMobile);
		String verifyCode = this.activity.viewFinder.getEditText(R.id.txtVerifyCode);
		String password = this.activity.viewFinder.getEditText(R.id.txtPassword);
		
		if (!CommonUtils.isMobile(mobile)) {
			this.activity.showToast(R.string.toast_user_phone_err);
		}
		else if (TextUtils.isEmpty(verifyCode)) {
			this.activity.showToast(R.string.toast_user_verify_code_err);
		}
		else if (TextUtils.isEmpty(password)) {
			this.activity.showToast(R.string.toast_user_password_err);
		}
		else if (password.indexOf("&") >= 0) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this.activity);
			builder.setMessage(activity.getString(R.string.alert_profile_invalid_input));
			builder.setPositiveButton(new RegisterWarningDismissListener(this));
			builder.create().show();
		}
		else {
			this.activity.showProgress();
			// Argument order matters here: RegisterByPhoneTask reads params[0] as the mobile
			// number, params[1] as the code and params[2] as the password.
			new UserRegisterActivity.RegisterByPhoneTask(this.activity).execute(mobile, verifyCode, password);
		}
	}
}
