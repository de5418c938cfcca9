/*
 * Dismisses the user info dialog when the view it is attached to is clicked.
 */
package velnelia.fishgame.ui.user;

import android.view.View;

final class UserInfoDialogCloseListener implements View.OnClickListener {
    final UserInfoDialog dialog;

    UserInfoDialogCloseListener(UserInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
