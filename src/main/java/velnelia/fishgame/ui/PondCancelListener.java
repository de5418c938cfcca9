/*
 * Cancel button of the pond selection dialog: it only resumes shake detection in the game,
 * guarding against a missing game or control interface.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class PondCancelListener implements DialogInterface.OnClickListener {
    final PondSelectorRunnable selector;

    PondCancelListener(PondSelectorRunnable selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.selector.activity.seeBobberGame != null && this.selector.activity.seeBobberGame.getGameControlInterface() != null) {
            this.selector.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
