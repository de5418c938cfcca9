/*
 * Handles the broken-rod dialog's button by opening MyGearActivity for a result, dismissing the
 * dialog, and then un-pausing shake input when the game is running.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;

import velnelia.fishgame.ui.gear.MyGearActivity;

class BrokenRodGearListener implements DialogInterface.OnClickListener {
    final BrokenRodDialogTask parentTask;

    BrokenRodGearListener(BrokenRodDialogTask parentTask){
        this.parentTask = parentTask;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(parentTask.activity, MyGearActivity.class);
        intent.putExtra("change_broken", true);
        // 3000 is the same category that NoFishOkListener sends when the gear manager reports a
        // rod as broken.
        intent.putExtra("category", 3000);
        parentTask.activity.startActivityForResult(intent, 3);
        dialog.dismiss();

        //恢复游戏摇一摇
        if (parentTask.activity.seeBobberGame != null && parentTask.activity.seeBobberGame.getGameControlInterface() != null) {
            // Skipped when the game or its control interface is null; the dialog has already been
            // dismissed either way.
            parentTask.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
