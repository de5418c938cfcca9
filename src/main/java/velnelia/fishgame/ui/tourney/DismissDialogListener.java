/*
 * Dialog button handler that only closes the dialog it belongs to; the name-confirm flow uses it
 * to close the error dialog for a rejected name.
 */
package velnelia.fishgame.ui.tourney;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final NameConfirmListener parentListener;

    DismissDialogListener(NameConfirmListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
