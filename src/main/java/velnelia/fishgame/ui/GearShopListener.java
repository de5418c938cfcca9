/*
 * Handles the buy-gear prompt's button by opening GearShopActivity for a result with category
 * 1000, dismissing the prompt, and un-pausing shake input.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;

import velnelia.fishgame.ui.gear.GearShopActivity;

class GearShopListener implements DialogInterface.OnClickListener {
    final CoinsDialogTask parentTask;

    GearShopListener(CoinsDialogTask parentTask){
        this.parentTask = parentTask;
    }

    public void onClick(DialogInterface dialog, int which){
        Intent intent = new Intent(parentTask.activity, GearShopActivity.class);
        intent.putExtra("change_broken", true);
        intent.putExtra("category", 1000);
        // This screen uses request code 2, while the MyGearActivity launches elsewhere use 3.
        parentTask.activity.startActivityForResult(intent, 2);
        dialog.dismiss();

        //恢复游戏摇一摇
        if (parentTask.activity.seeBobberGame != null && parentTask.activity.seeBobberGame.getGameControlInterface() != null) {
            // Skipped when the game or its control interface is null.
            parentTask.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
