/*
 * Same as SellNumChangedListener: any change to the attached number edit makes SellFishActivity
 * recompute its money display.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.ui.base.SwNumEdit;

class SellStockNumChangedListener implements SwNumEdit.OnValueChangedListener {
    final SellFishActivity activity;

    SellStockNumChangedListener(SellFishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(SwNumEdit v) {
        this.activity.refreshMoney();
    }
}
