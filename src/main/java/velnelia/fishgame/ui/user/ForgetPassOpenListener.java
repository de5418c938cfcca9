/*
 * Opens the forgot-password screen from the login screen when clicked.
 */
package velnelia.fishgame.ui.user;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.game.data.RequestCodes;

class ForgetPassOpenListener implements View.OnClickListener {
    final UserLoginActivity activity;

    ForgetPassOpenListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, UserForgetPassActivity.class);
        // Started for a result, so UserLoginActivity's onActivityResult receives the outcome under
        // RequestCodes.USER_FORGET_PASSWORD.
        activity.startActivityForResult(i, RequestCodes.USER_FORGET_PASSWORD);
    }
}
