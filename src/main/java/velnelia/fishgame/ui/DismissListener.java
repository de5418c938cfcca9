/*
 * Negative button of the re-equip confirmation built by ChangeGearClickListener. It only dismisses
 * the dialog, so the picked item is not equipped.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    private final ChangeGearClickListener owner;

    DismissListener(ChangeGearClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
