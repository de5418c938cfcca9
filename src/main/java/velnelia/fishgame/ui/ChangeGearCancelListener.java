/*
 * Cancel handler for the change-gear dialog. It clears the game's shake-paused flag when the game
 * and its control interface exist, and it does not dismiss the dialog itself.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class ChangeGearCancelListener implements DialogInterface.OnClickListener {

    private final ShowChangeGearTask owner;

    ChangeGearCancelListener(ShowChangeGearTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.activity.seeBobberGame != null && owner.activity.seeBobberGame.getGameControlInterface() != null) {
            owner.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
