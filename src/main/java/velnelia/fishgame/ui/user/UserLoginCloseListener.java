/*
 * Closes the login screen by finishing its activity when the attached view is clicked.
 */
package velnelia.fishgame.ui.user;

import android.view.View;

class UserLoginCloseListener implements View.OnClickListener {
    final UserLoginActivity activity;

    UserLoginCloseListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * 关闭
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
