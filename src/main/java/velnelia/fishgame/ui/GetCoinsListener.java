/*
 * Handles the get-coins prompt's button by opening GetCoinsActivity for a result with no extras,
 * dismissing the prompt, and then resuming shake input.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;

class GetCoinsListener implements DialogInterface.OnClickListener {
    final CoinsDialogTask parentTask;

    GetCoinsListener(CoinsDialogTask parentTask){
        this.parentTask = parentTask;
    }

    public void onClick(DialogInterface dialog, int which){
        Intent intent = new Intent(parentTask.activity, GetCoinsActivity.class);
        // Request code 100 is what the activity's result handling receives when this screen
        // returns.
        parentTask.activity.startActivityForResult(intent, 100);
        dialog.dismiss();

        //恢复游戏摇一摇
        if (parentTask.activity.seeBobberGame != null && parentTask.activity.seeBobberGame.getGameControlInterface() != null) {
            // Runs only when both the game and its control interface exist.
            parentTask.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
