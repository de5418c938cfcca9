/*
 * Forwards a click to OptionsActivity.doLogout without checking login state or asking for
 * confirmation first.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
    final OptionsActivity activity;

    LogoutClickListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doLogout();
    }
}
