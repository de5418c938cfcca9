/*
 * Equips a just-bought gear when the player accepts the post-purchase prompt, reading the gear,
 * the manager and the shop through the GearPurchaseConfirmListener that built the prompt. Category
 * 6000 goes through equipLure; every other category goes through equipGear with its category id.
 * After dismissing, the shop is finished only when it was opened with changeBroken and the gear's
 * category matches the shop's category.
 */
package velnelia.fishgame.ui.gear;

import android.content.DialogInterface;

import velnelia.fishgame.game.utils.GearUtils;

class GearEquipPromptListener implements DialogInterface.OnClickListener {
    final GearPurchaseConfirmListener purchaseListener;

    GearEquipPromptListener(GearPurchaseConfirmListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 分类 6000 的装备单独装备
        int category = GearUtils.getCategoryId(purchaseListener.gear.id);
        if (category == 6000) {
            purchaseListener.gearManager.equipLure(purchaseListener.gear.id);
        } else {
            purchaseListener.gearManager.equipGear(category, purchaseListener.gear.id);
        }
        // Dismissal comes before any finish call, so the prompt is closed whether or not the shop
        // activity ends.
        dialog.dismiss();

        // 如果此装备属于更换，关闭商店
        if (purchaseListener.parentListener.shopActivity.changeBroken
                && GearUtils.getCategoryId(purchaseListener.gear.id) == purchaseListener.parentListener.shopActivity.category) {
            purchaseListener.parentListener.shopActivity.finish();
        }
    }
}
