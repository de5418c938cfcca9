/*
 * Checks the login form and starts the login task with the mobile number and password.
 */
package velnelia.fishgame.ui.user;

import android.text.TextUtils;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.CommonUtils;

class LoginSubmitListener implements View.OnClickListener {
    final UserLoginActivity activity;

    LoginSubmitListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * 登录
     */
    @Override
    public void onClick(View v) {
        String mobile = activity.viewFinder.getEditText(R.id.txt_mobile);
        String password = activity.viewFinder.getEditText(R.id.txt_pass);

        // The mobile number is checked before the password, so an invalid number shows
        // prompt_invalid_mobile even when the password is also empty.
        if (!CommonUtils.isMobile(mobile)) {
            activity.showToast(R.string.prompt_invalid_mobile);
        } else if (TextUtils.isEmpty(password)) {
            activity.showToast(R.string.prompt_input_login_pass);
        } else {
            // Progress is shown before LoginTask runs, and the task receives mobile, then
            // password.
            activity.showProgress();
            new UserLoginActivity.LoginTask(activity).execute(mobile, password);
        }
    }
}
