/*
 * Positive button of the re-equip confirmation. It equips the item through the GearManager
 * captured when the prompt was built, then calls refreshGearIcon and refreshYuGan and clears the
 * shake-paused flag.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

import velnelia.fishgame.manager.GearManager;

class EquipGearConfirmListener implements DialogInterface.OnClickListener {

    /**
     * The activity is reached as owner.owner, through the ShowChangeGearTask that created the
     * picker.
     */
    private final ChangeGearClickListener owner;
    private final GearManager manager;
    private final int categoryId;
    private final int gearId;

    EquipGearConfirmListener(ChangeGearClickListener owner, GearManager manager, int categoryId, int gearId) {
        this.owner = owner;
        this.manager = manager;
        this.categoryId = categoryId;
        this.gearId = gearId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.equipGear(categoryId, gearId);
        owner.owner.activity.seeBobberGame.getGameControlInterface().refreshGearIcon();
        owner.owner.activity.seeBobberGame.getGameControlInterface().refreshYuGan();
        owner.owner.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        // Dismissing is skipped when the activity is already finishing.
        if (!owner.owner.activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
