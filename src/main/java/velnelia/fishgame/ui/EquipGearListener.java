/*
 * Positive button of the spare-gear prompt. It dismisses the dialog, tries to equip the given item
 * through the activity's GearManager, and reports the outcome.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class EquipGearListener implements DialogInterface.OnClickListener {

    private final GearReplacePromptTask owner;
    private final int category;
    private final int gearId;

    EquipGearListener(GearReplacePromptTask owner, int category, int gearId) {
        this.owner = owner;
        this.category = category;
        this.gearId = gearId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        int errorCode = owner.activity.getGearManager().equipGear(category, gearId);
        // Error code 0 counts as success and is the only case that calls initView. The toast, the
        // gear status update and refreshYuGan run for every code.
        if (errorCode == 0) {
            owner.activity.initView();
        }
        owner.activity.showGearErrorToast(errorCode);
        owner.activity.updateGearStatus();
        owner.activity.refreshYuGan();
    }
}
