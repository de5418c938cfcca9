/*
 * Button handler for the dialog that rejects a new password; a click dismisses the dialog and
 * leaves the typed form unchanged.
 */
package velnelia.fishgame.ui.user;

import android.content.DialogInterface;

class DismissChangePassDialogListener implements DialogInterface.OnClickListener {
    final ChangePassSubmitListener owner;

    DismissChangePassDialogListener(ChangePassSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
