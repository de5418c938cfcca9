/*
 * Button of the lack-gear prompt. It opens GearShopActivity for result with request code 2,
 * change_broken true and category 1000. It then dismisses the dialog and clears the shake-paused
 * flag when the game and its control interface exist.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;

import velnelia.fishgame.ui.gear.GearShopActivity;

class OpenGearShopListener implements DialogInterface.OnClickListener {

    private final ShowGetCoinsPromptTask owner;

    OpenGearShopListener(ShowGetCoinsPromptTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.activity, GearShopActivity.class);
        intent.putExtra("change_broken", true);
        intent.putExtra("category", 1000);
        owner.activity.startActivityForResult(intent, 2);
        dialog.dismiss();
        if (owner.activity.seeBobberGame != null && owner.activity.seeBobberGame.getGameControlInterface() != null) {
            owner.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
