/*
 * Confirms equipping a gear item: it equips the item at the stored slot index with the host's gear
 * id, reloads the gear list, then closes the dialog.
 */
package velnelia.fishgame.ui.gear;

import android.content.DialogInterface;

/**
 * 装备物品确认对话框的点击响应
 */
class GearConfirmListener implements DialogInterface.OnClickListener {
    final MyGearUseConfirmListener host;
    final int index;

    GearConfirmListener(MyGearUseConfirmListener host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.myGearActivity.equipGear(index, host.gearId);// 装备物品
        host.myGearActivity.loadMyGears();
        // Skip dismissing once the activity is finishing, since its window is being torn down.
        if (!host.myGearActivity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
