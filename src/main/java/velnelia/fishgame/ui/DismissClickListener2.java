package velnelia.fishgame.ui;

import android.content.DialogInterface;

/**
 * Closes the sell confirmation without selling.
 */
class DismissClickListener2 implements DialogInterface.OnClickListener {
    final SellFishClickListener task;

    DismissClickListener2(SellFishClickListener task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
