/*
 * Positive button of the feed-lure dialog: it dismisses the dialog, then feeds the task's lure
 * through the game control interface and resumes shake input.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class FeedLureOkListener  implements DialogInterface.OnClickListener {
    final FeedLureDialogTask parentTask;

    FeedLureOkListener(FeedLureDialogTask parentTask){
        this.parentTask = parentTask;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (parentTask.activity.seeBobberGame != null && parentTask.activity.seeBobberGame.getGameControlInterface() != null) {
            // The feed comes before the un-pause, and both are skipped entirely when the game or
            // its control interface is null.
            parentTask.activity.seeBobberGame.getGameControlInterface().doFeedLureNoHint(parentTask.lureId);
            parentTask.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
