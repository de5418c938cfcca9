/*
 * Checks the change-password form on submit. When the new password passes, it shows progress and
 * starts the asynchronous change task with the old and new passwords, in that order.
 */
package velnelia.fishgame.ui.user;

import android.text.TextUtils;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class ChangePassSubmitListener implements View.OnClickListener {
    final UserChangePassActivity activity;

    ChangePassSubmitListener(UserChangePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String oldPass = activity.viewFinder.getEditText(R.id.user_edit_password);
        String newPass1 = activity.viewFinder.getEditText(R.id.user_edit_new_password_1);

        // 密码不能为空
        if (TextUtils.isEmpty(newPass1)) {
            activity.showToast(R.string.tip_input_password);
            return;
        }
        // Any "&" rejects the password with a dialog whose button only dismisses it; for example
        // "ab&c" stops here.
        if (newPass1.indexOf("&") >= 0) {
            new CustomDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.tip_not_allow_password))
                    .setPositiveButton(new DismissChangePassDialogListener(ChangePassSubmitListener.this))
                    .create().show();
            return;
        }
        // Progress appears only after both checks pass, so the early returns leave nothing to
        // hide.
        activity.showProgress();

        new UserChangePassActivity.ChangePasswordTask(activity).execute(oldPass, newPass1);
    }
}
