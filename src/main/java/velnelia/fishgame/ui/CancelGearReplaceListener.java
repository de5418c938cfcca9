/*
 * Negative button of the gear-replacement prompt. It only dismisses the dialog and leaves the
 * equipped gear and the shake-paused flag unchanged.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class CancelGearReplaceListener implements DialogInterface.OnClickListener {

    private final GearReplacePromptTask owner;

    CancelGearReplaceListener(GearReplacePromptTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
