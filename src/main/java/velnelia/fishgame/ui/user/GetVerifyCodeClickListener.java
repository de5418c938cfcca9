/*
 * Validates the mobile number typed on the register form and, if it is valid, starts
 * GetVerifyCodeTask in the background and disables the request button.
 */
package velnelia.fishgame.ui.user;

import android.text.TextUtils;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.CommonUtils;
import velnelia.fishgame.utils.UiUtils;

class GetVerifyCodeClickListener implements View.OnClickListener {
	final UserRegisterActivity activity;
	
	GetVerifyCodeClickListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String mobile = this.activity.viewFinder.getEditText(R.id.txtMobile);
		
		if (TextUtils.isEmpty(mobile)) {
			this.activity.showToast(R.string.toast_user_phone_err);
		}
		else if (!CommonUtils.isMobile(mobile)) {
			this.activity.showToast(R.string.toast_user_phone_err);
		}
		else {
			UiUtils.hideSoftKeyboard(this.activity);
			new UserRegisterActivity.GetVerifyCodeTask(this.activity).execute(mobile);
			// Disabling the button right after starting the task blocks a second request;
			// GetVerifyCodeTask re-enables it on failure, and RetryCountdownRunnable re-enables it
			// when the countdown ends.
			this.activity.viewFinder.find(R.id.btnGetVerifyCode).setEnabled(false);
		}
	}
}
