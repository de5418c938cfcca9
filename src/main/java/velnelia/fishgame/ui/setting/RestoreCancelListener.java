/*
 * Cancel button of the restore confirmation dialog from RestoreDataClickListener; it only
 * dismisses the dialog, so no restore request is sent.
 */
package velnelia.fishgame.ui.setting;

import android.content.DialogInterface;

class RestoreCancelListener implements DialogInterface.OnClickListener {
    final RestoreDataClickListener parent;

    RestoreCancelListener(RestoreDataClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
