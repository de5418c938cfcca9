/*
 * Generic dialog button bound to the game activity. A click only dismisses the dialog and changes
 * no game state.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    private final SeeBobberGdxActivity activity;

    DismissDialogListener(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
