/*
 * Click handler that closes the profile screen by finishing its activity, with no result set here.
 */
package velnelia.fishgame.ui.user;

import android.view.View;

class ProfileCloseListener implements View.OnClickListener {
    final UserProfileActivity activity;

    ProfileCloseListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
