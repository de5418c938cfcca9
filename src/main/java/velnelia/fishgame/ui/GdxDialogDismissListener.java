/*
 * Button listener whose only action is to dismiss the dialog it belongs to.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class GdxDialogDismissListener implements DialogInterface.OnClickListener {
    final SeeBobberGdxActivity activity;

    GdxDialogDismissListener(SeeBobberGdxActivity activity){
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
