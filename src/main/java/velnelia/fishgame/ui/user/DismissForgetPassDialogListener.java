/*
 * Button handler for a dialog raised from the forget-password submit flow; a click dismisses the
 * dialog, whichever button index arrives.
 */
package velnelia.fishgame.ui.user;

import android.content.DialogInterface;

class DismissForgetPassDialogListener implements DialogInterface.OnClickListener {
    final ForgetPassSubmitListener owner;

    DismissForgetPassDialogListener(ForgetPassSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
