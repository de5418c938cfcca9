/*
 * Unload button handler for one gear id: it removes that gear from the equipped set through
 * GearManager. It then refreshes the equipped list so the screen matches the new state, and
 * dismisses the dialog.
 */
package velnelia.fishgame.ui.gear;

import android.content.DialogInterface;

import velnelia.fishgame.manager.GearManager;

class MyGearUnloadListener implements DialogInterface.OnClickListener {
    final MyGearActivity myGearActivity;
    final int gearId;

    MyGearUnloadListener(MyGearActivity myGearActivity, int gearId) {
        this.myGearActivity = myGearActivity;
        this.gearId = gearId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GearManager gearManager = GearManager.getInstance(myGearActivity);
        gearManager.unloadGear(gearId);
        myGearActivity.refreshEquipped();
        dialog.dismiss();
    }
}
