/*
 * Negative button of the pond players dialog. It clears the shake-paused flag when the game and
 * its control interface exist, and it does not call dismiss itself.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class ResumeShakeListener implements DialogInterface.OnClickListener {

    private final ShowPondPlayersTask owner;

    ResumeShakeListener(ShowPondPlayersTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.activity.seeBobberGame != null && owner.activity.seeBobberGame.getGameControlInterface() != null) {
            owner.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
