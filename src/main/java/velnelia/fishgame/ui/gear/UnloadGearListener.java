/*
 * Handles a dialog's unload button: it removes the gear with the stored id through the shared
 * GearManager, refreshes the equipped view, then closes the dialog. The refresh runs after
 * unloadGear so it reads the updated state.
 */
package velnelia.fishgame.ui.gear;

import android.content.DialogInterface;

import velnelia.fishgame.manager.GearManager;

/**
 * 卸载装备按钮Click响应
 */
class UnloadGearListener implements DialogInterface.OnClickListener {
    final MyGearActivity activity;
    final int gearId;
    UnloadGearListener(MyGearActivity activity, int gearId) {
        this.activity = activity;
        this.gearId = gearId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GearManager.getInstance(activity).unloadGear(gearId); // 卸载装备
        activity.refreshEquipped(); // 刷新已装备
        dialog.dismiss();
    }
}
