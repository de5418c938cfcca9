/*
 * Checks the phone number on the forget-password screen. If it passes, this hides the keyboard,
 * starts the asynchronous verify-code request and disables the request button.
 */
package velnelia.fishgame.ui.user;

import android.text.TextUtils;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.CommonUtils;
import velnelia.fishgame.utils.UiUtils;

class VerifyCodeRequestListener implements View.OnClickListener {
    final UserForgetPassActivity activity;

    VerifyCodeRequestListener(UserForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.viewFinder.getEditText(R.id.user_edit_phone);
        // 手机号格式有错误
        if (TextUtils.isEmpty(phone)) {
            activity.showToast(R.string.tip_phone_bad);
            return;
        } else if (!CommonUtils.isMobile(phone)) {
            activity.showToast(R.string.tip_phone_bad);
            return;
        } else {
            UiUtils.hideSoftKeyboard(activity);
            new UserForgetPassActivity.GetVerifyCodeTask(activity).execute(phone);
            // The button is disabled right after the task starts, so further clicks cannot send
            // repeat requests.
            activity.viewFinder.find(R.id.user_btn_verify).setEnabled(false);
        }
    }
}
