/*
 * Single entry point for the profile area: logged-in users go to doEditUserProfile and everyone
 * else to doLogin, decided by configManager.isLogined at click time.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final OptionsActivity activity;

    ProfileClickListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.configManager.isLogined()) {
            activity.doEditUserProfile();
        } else {
            activity.doLogin();
        }
    }
}
