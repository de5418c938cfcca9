/*
 * Click handler that closes the login screen by finishing its activity, with no result set here.
 */
package velnelia.fishgame.ui.user;

import android.view.View;

class LoginCloseListener implements View.OnClickListener {
    final UserLoginActivity activity;

    LoginCloseListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
