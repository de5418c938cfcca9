/*
 * Negative-button handler of the pond selection dialog. It resumes shaking, and skips the call
 * when the game or its control interface is still null.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class CancelPondSelectClickListener implements DialogInterface.OnClickListener {

    final ShowPondSelectDialogTask task;

    CancelPondSelectClickListener(ShowPondSelectDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (task.activity.seeBobberGame != null
                && task.activity.seeBobberGame.getGameControlInterface() != null)
            task.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
    }
}
