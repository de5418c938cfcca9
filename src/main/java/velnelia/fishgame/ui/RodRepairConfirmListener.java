/*
 * Only button of the broken-rod prompt. It opens MyGearActivity for result with request code 3,
 * change_broken true and category 3000 (rod). It then dismisses the dialog and clears the
 * shake-paused flag when the control interface exists. It mirrors the line listener, which uses
 * 5000.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;

import velnelia.fishgame.ui.gear.MyGearActivity;

class RodRepairConfirmListener implements DialogInterface.OnClickListener {

    private final RodRepairPromptTask owner;

    RodRepairConfirmListener(RodRepairPromptTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.activity, MyGearActivity.class);
        intent.putExtra("change_broken", true);
        intent.putExtra("category", 3000);
        owner.activity.startActivityForResult(intent, 3);
        dialog.dismiss();
        if (owner.activity.seeBobberGame != null && owner.activity.seeBobberGame.getGameControlInterface() != null) {
            owner.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
