/*
 * Closes the profile screen by finishing its activity when the attached view is clicked.
 */
package velnelia.fishgame.ui.user;

import android.view.View;

class UserProfileCloseListener implements View.OnClickListener {
    final UserProfileActivity activity;

    UserProfileCloseListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * 关闭页面
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
