/*
 * Click handler on the login screen that opens the registration screen and expects a result back.
 */
package velnelia.fishgame.ui.user;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.game.data.RequestCodes;

class OpenRegisterListener implements View.OnClickListener {
    final UserLoginActivity activity;

    OpenRegisterListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 打开注册页面
        Intent ri = new Intent(activity, UserRegisterActivity.class);
        // The request code marks this launch in any result returned to the login activity.
        activity.startActivityForResult(ri, RequestCodes.USER_REGISTER);
    }
}
