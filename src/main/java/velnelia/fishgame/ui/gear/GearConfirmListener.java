package velnelia.fishgame.ui.gear;

import android.content.DialogInterface;

/**
 * 装备物品确认对话框的点击响应
 */
class GearConfirmListener implements DialogInterface.OnClickListener {
    final GearStockInfoEquipListener host;
    final int index;

    GearConfirmListener(GearStockInfoEquipListener host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.activity.equipGear(index, host.gearId);// 装备物品
        host.activity.refreshGearList();
        if (!host.activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
