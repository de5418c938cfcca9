/*
 * Checks the forgot-password form and, if every check passes, starts the reset task; the first
 * check that fails shows its prompt and stops there.
 */
package velnelia.fishgame.ui.user;

import android.text.TextUtils;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;
import velnelia.fishgame.utils.CommonUtils;

class ForgetPassSubmitListener implements View.OnClickListener {
    final UserForgetPassActivity activity;

    ForgetPassSubmitListener(UserForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String mobile = activity.viewFinder.getEditText(R.id.txt_mobile);
        String verifyCode = activity.viewFinder.getEditText(R.id.txt_verify_code);
        String password = activity.viewFinder.getEditText(R.id.txt_pass);

        // Checks run in the order mobile, verify code, then password, so a valid mobile with an
        // empty code shows only prompt_input_verify_code.
        if (!CommonUtils.isMobile(mobile)) {
            activity.showToast(R.string.prompt_invalid_mobile);
        } else if (TextUtils.isEmpty(verifyCode)) {
            activity.showToast(R.string.prompt_input_verify_code);
        } else if (TextUtils.isEmpty(password)) {
            activity.showToast(R.string.prompt_input_pass);
        } else if (password.indexOf("&") >= 0) {
            new CustomDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.prompt_pass_invalid))
                    .setPositiveButton(new DismissDialogListener(this)).create().show();
        } else {
            // Progress is shown before the task starts, and the task gets its arguments in the
            // order mobile, verify code, password.
            activity.showProgress();
            new UserForgetPassActivity.ForgetPasswordTask(activity).execute(mobile, verifyCode, password);
        }
    }
}
