/*
 * Click handler that closes the change-password screen by finishing its activity, with no result
 * set here.
 */
package velnelia.fishgame.ui.user;

import android.view.View;

class FinishChangePassListener implements View.OnClickListener {
    final UserChangePassActivity activity;

    FinishChangePassListener(UserChangePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
