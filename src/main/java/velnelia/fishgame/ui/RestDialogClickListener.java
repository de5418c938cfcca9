/*
 * Button handler of the rest reminder. It restarts the play timer, closes the dialog and resumes
 * shaking.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class RestDialogClickListener implements DialogInterface.OnClickListener {

    final ShowRestDialogTask task;

    RestDialogClickListener(ShowRestDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Resetting lastInitTime makes ShowRestDialogTask wait another full hint interval before
        // it shows the reminder again.
        task.activity.lastInitTime = System.currentTimeMillis();
        dialog.dismiss();
        if (task.activity.seeBobberGame != null
                && task.activity.seeBobberGame.getGameControlInterface() != null)
            task.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
    }
}
