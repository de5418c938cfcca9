/*
 * Negative button of the feed-lure dialog: it closes the dialog and un-pauses shake input without
 * feeding the lure.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class FeedLureCancelListener implements DialogInterface.OnClickListener {
    final FeedLureDialogTask parentTask;

    FeedLureCancelListener(FeedLureDialogTask parentTask){
        this.parentTask = parentTask;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        //1.关闭对话框;2.恢复游戏摇一摇
        if (parentTask.activity.seeBobberGame != null && parentTask.activity.seeBobberGame.getGameControlInterface() != null) {
            // Runs only when both the game and its control interface are non-null.
            parentTask.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
