/*
 * Dismisses the dialog whichever button was pressed and does nothing more.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

/**
 * Closes the sell confirmation without selling.
 */
class SellFishDismissListener implements DialogInterface.OnClickListener {
    final SellFishClickListener task;

    SellFishDismissListener(SellFishClickListener task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
