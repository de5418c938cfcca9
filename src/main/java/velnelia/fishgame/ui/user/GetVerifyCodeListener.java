/*
 * Checks the entered mobile number, then asks for a verification code for it and disables the
 * request button.
 */
package velnelia.fishgame.ui.user;

import android.text.TextUtils;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.CommonUtils;
import velnelia.fishgame.utils.UiUtils;

class GetVerifyCodeListener implements View.OnClickListener {
    final UserForgetPassActivity activity;

    GetVerifyCodeListener(UserForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String mobile = activity.viewFinder.getEditText(R.id.txt_mobile);
        // Empty and malformed numbers both show the same invalid-mobile prompt.
        if (TextUtils.isEmpty(mobile)) {
            activity.showToast(R.string.prompt_invalid_mobile);
        } else if (!CommonUtils.isMobile(mobile)) {
            activity.showToast(R.string.prompt_invalid_mobile);
        } else {
            // The keyboard is hidden before the request task starts.
            UiUtils.hideSoftKeyboard(activity);
            new UserForgetPassActivity.GetVerifyCodeTask(activity).execute(mobile);
            // The button stays disabled until CountdownTickRunnable re-enables it once the
            // countdown reaches zero.
            activity.viewFinder.find(R.id.btn_get_verify_code).setEnabled(false);
        }
    }
}
