/*
 * Negative button of the prompt that GearReplacePromptTask shows when no spare is owned. A click
 * only dismisses the dialog and opens no gear screen.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class DismissGearPromptListener implements DialogInterface.OnClickListener {

    private final GearReplacePromptTask owner;

    DismissGearPromptListener(GearReplacePromptTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
