/*
 * Forwards a click to OptionsActivity.doLogin without checking whether a user is already logged
 * in.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final OptionsActivity activity;

    LoginClickListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doLogin();
    }
}
