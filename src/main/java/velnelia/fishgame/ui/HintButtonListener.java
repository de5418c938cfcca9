/*
 * Shows a second dialog holding the current stage description from the stage manager. The dialog
 * that was clicked is not dismissed here.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

import velnelia.fishgame.ui.base.CustomDialog;

class HintButtonListener implements DialogInterface.OnClickListener {
    final NoFishHintTask parentTask;

    HintButtonListener(NoFishHintTask parentTask){
        this.parentTask = parentTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String hint = parentTask.activity.stageManager.getCurDesc();
        // HintDialogDismissListener receives this listener so it can reach the activity through
        // parentTask.parentTask.
        new CustomDialog.Builder(parentTask.activity)
                .setMessage(hint)
                .setPositiveButton(new HintDialogDismissListener(this))
                .create()
                .show();
    }
}
