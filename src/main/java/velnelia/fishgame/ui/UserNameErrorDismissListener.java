/*
 * Button listener for the invalid-name error dialog; it dismisses only that dialog, so the name
 * dialog underneath stays open.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class UserNameErrorDismissListener implements DialogInterface.OnClickListener {
    final UserNameDialogListener parentListener;

    UserNameErrorDismissListener(UserNameDialogListener parentListener){
        this.parentListener = parentListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
