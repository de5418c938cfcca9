/*
 * Keeps the purchase dialog's price text in step with the quantity editor: each change writes the
 * quantity times the gear's unit price, e.g. 4 at 25 shows 100.
 */
package velnelia.fishgame.ui.gear;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.SwNumEdit;

class GearQuantityChangeListener implements SwNumEdit.OnValueChangedListener{
    final GearPurchaseDialog purchaseDialog;

    GearQuantityChangeListener(GearPurchaseDialog purchaseDialog) {
        this.purchaseDialog = purchaseDialog;
    }

    @Override
    public void onValueChanged(SwNumEdit numEdit) {
        int num = numEdit.getNum();
        purchaseDialog.viewFinder
                .setText(R.id.txt_price, Integer.toString(num * purchaseDialog.gear.price));
    }
}
