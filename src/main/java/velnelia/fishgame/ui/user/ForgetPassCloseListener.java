/*
 * Closes the forgot-password screen by finishing its activity when the attached view is clicked.
 */
package velnelia.fishgame.ui.user;

import android.view.View;

class ForgetPassCloseListener implements View.OnClickListener {
    final UserForgetPassActivity activity;

    ForgetPassCloseListener(UserForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
