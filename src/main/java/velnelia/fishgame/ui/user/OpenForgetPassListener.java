/*
 * Click handler on the login screen that opens the forget-password screen and expects a result
 * back.
 */
package velnelia.fishgame.ui.user;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.game.data.RequestCodes;

class OpenForgetPassListener implements View.OnClickListener {
    final UserLoginActivity activity;

    OpenForgetPassListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 打开忘记密码页面
        Intent fpi = new Intent(activity, UserForgetPassActivity.class);
        // The request code identifies this launch in any result returned to the login activity.
        activity.startActivityForResult(fpi, RequestCodes.USER_FORGET_PASSWORD);
    }
}
