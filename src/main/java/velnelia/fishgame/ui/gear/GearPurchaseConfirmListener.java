/*
 * Handles the purchase dialog's confirm button: it checks the quantity and balance, charges the
 * player, adds the gear, posts a sale report through CmdReportGearSale, and may then offer to
 * equip the gear. GearShopItemBuyListener creates it with the dialog, gear and manager. The
 * follow-up prompt's listeners read this object's fields back to equip the gear and to reach the
 * shop activity. On any failed check it shows a toast and returns without dismissing, so the
 * player can correct the input.
 */
package velnelia.fishgame.ui.gear;

import android.content.DialogInterface;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.game.utils.GearUtils;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.network.command.CmdReportGearSale;
import velnelia.fishgame.network.request.GearSaleData;
import velnelia.fishgame.ui.base.CustomDialog;

class GearPurchaseConfirmListener implements DialogInterface.OnClickListener {
    final GearShopItemBuyListener parentListener;
    final GearPurchaseDialog purchaseDialog;
    final BaseGear gear;
    final GearManager gearManager;

    GearPurchaseConfirmListener(GearShopItemBuyListener parentListener,
                                GearPurchaseDialog purchaseDialog,
                                BaseGear gear,
                                GearManager gearManager) {
        this.parentListener = parentListener;
        this.purchaseDialog = purchaseDialog;
        this.gear = gear;
        this.gearManager = gearManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int quantity = purchaseDialog.getQuantity();
        // Only 1 to 999 passes; zero or negative asks for a number, anything above 999 reports the
        // limit.
        if (quantity <= 0) {
            parentListener.shopActivity.showToast(R.string.toast_input_number);
            return;
        } else if (quantity > 999) {
            parentListener.shopActivity.showToast(R.string.toast_num_limited);
            return;
        }

        // Total cost is quantity times unit price, e.g. 3 items at 150 each cost 450.
        int price = quantity * gear.price;
        DataManager dataManager = DataManager.getInstance(parentListener.shopActivity);
        ConfigManager configManager = ConfigManager.getInstance(parentListener.shopActivity);
        // When the balance is below the total, nothing is charged or added and the dialog stays
        // open.
        if (dataManager.getAllScore() < price) {
            parentListener.shopActivity.showToast(R.string.toast_no_enough_coin);
        } else {
            // Money is deducted before the gear is added, and the score display is refreshed
            // afterwards so it shows the new balance.
            dataManager.spendMoney(price);
            gearManager.addMyGear(gear.id, quantity);
            parentListener.shopActivity.refreshScore();
            parentListener.shopActivity.showToast(R.string.toast_purchase_success);

            // The report carries the same quantity and total just charged, plus the user id from
            // ConfigManager.
            final GearSaleData data = new GearSaleData();
            data.gearId = gear.id;
            data.num = quantity;
            data.userId = configManager.getUserId();
            data.coins = price;
            CmdReportGearSale.post(parentListener.shopActivity, data);
            dialog.dismiss();

            // 刷新装备列表
            parentListener.shopActivity.refreshSaleList();

            // 未装备此装备，或属于更换同类装备时，询问是否立即使用
            if (!gearManager.isGearEquipped(gear.id)
                    || (parentListener.shopActivity.changeBroken
                        && GearUtils.getCategoryId(gear.id) == parentListener.shopActivity.category)) {
                // This second dialog is built only after the purchase dialog is dismissed; both of
                // its buttons hold this listener so they can reach the gear and the shop.
                CustomDialog.Builder builder = new CustomDialog.Builder(parentListener.shopActivity);
                String title = parentListener.shopActivity.getResources().getString(R.string.tip);
                builder.setTitle(title)
                    .setMessage("\u8d2d\u4e70\u6210\u529f\uff0c\u662f\u5426\u7acb\u5373\u4f7f\u7528\uff1f")
                    .setPositiveButton(new GearEquipPromptListener(this))
                    .setNegativeButton(new GearPurchaseCancelListener(this))
                    .create()
                    .show();
            }
        }
    }
}
