/*
 * Closes the dialog it is attached to when any of its buttons is clicked, whichever button it is.
 */
package velnelia.fishgame.ui.user;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ForgetPassSubmitListener listener;

    DismissDialogListener(ForgetPassSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
