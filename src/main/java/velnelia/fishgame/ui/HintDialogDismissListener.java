/*
 * Closes the stage-hint dialog, re-runs the activity's initView, and resumes shake input when the
 * game is running.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class HintDialogDismissListener implements DialogInterface.OnClickListener {
    final HintButtonListener parentTask;

    HintDialogDismissListener(HintButtonListener parentTask){
        this.parentTask = parentTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The activity is reached through two hops, this listener's HintButtonListener and then
        // its NoFishHintTask.
        parentTask.parentTask.activity.initView();

        //恢复游戏摇一摇
        if (parentTask.parentTask.activity.seeBobberGame != null && parentTask.parentTask.activity.seeBobberGame.getGameControlInterface() != null) {
            parentTask.parentTask.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
