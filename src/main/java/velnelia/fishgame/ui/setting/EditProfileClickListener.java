/*
 * Sends a click straight to OptionsActivity.doEditUserProfile with no login check, unlike
 * ProfileClickListener, which checks first.
 */
package velnelia.fishgame.ui.setting;

import android.view.View;

class EditProfileClickListener implements View.OnClickListener {
    final OptionsActivity activity;

    EditProfileClickListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doEditUserProfile();
    }
}
