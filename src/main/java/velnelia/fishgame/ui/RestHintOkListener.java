/*
 * OK button of the rest reminder: it resets the activity's lastInitTime, dismisses the dialog and
 * resumes shake input.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class RestHintOkListener implements DialogInterface.OnClickListener {
    final RestHintTask parentTask;

    RestHintOkListener(RestHintTask parentTask){
        this.parentTask = parentTask;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Resetting the time here restarts the interval that RestHintTask measures before it can
        // show the reminder again.
        parentTask.activity.lastInitTime = System.currentTimeMillis();
        dialog.dismiss();

        //恢复游戏摇一摇
        if (parentTask.activity.seeBobberGame != null && parentTask.activity.seeBobberGame.getGameControlInterface() != null) {
            parentTask.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
