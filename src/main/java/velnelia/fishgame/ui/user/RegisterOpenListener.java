/*
 * Opens the registration screen from the login screen.
 */
package velnelia.fishgame.ui.user;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.game.data.RequestCodes;

class RegisterOpenListener implements View.OnClickListener {
    final UserLoginActivity activity;

    RegisterOpenListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, UserRegisterActivity.class);

        // Started for a result, which comes back to UserLoginActivity's onActivityResult under
        // RequestCodes.USER_REGISTER.
        activity.startActivityForResult(i, RequestCodes.USER_REGISTER);
    }
}
