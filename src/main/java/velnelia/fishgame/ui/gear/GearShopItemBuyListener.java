/*
 * Opens the purchase dialog for a tapped shop row. The row's object from saleAdapter only supplies
 * the gear id; the dialog and the purchase use the gear GearManager returns for that id. The
 * confirm button gets a GearPurchaseConfirmListener that holds this listener, which is how the
 * purchase flow reaches the shop activity.
 */
package velnelia.fishgame.ui.gear;

import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.manager.GearManager;

class GearShopItemBuyListener implements AdapterView.OnItemClickListener {
    final GearShopActivity shopActivity;

    GearShopItemBuyListener(GearShopActivity shopActivity) {
        this.shopActivity = shopActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GearManager gearManager = GearManager.getInstance(shopActivity);
        BaseGear gear = (BaseGear) shopActivity.saleAdapter.getItem(position);
        final BaseGear g = gearManager.getGearById(gear.id);

        final GearPurchaseDialog gearDialog = new GearPurchaseDialog(g);
        gearDialog.setPositiveButtonListener(new GearPurchaseConfirmListener(this, gearDialog, g, gearManager));
        // The dialog is shown with an empty fragment tag.
        gearDialog.show(shopActivity.getSupportFragmentManager(), "");
    }
}
