/*
 * Recomputes the money shown on SellFishActivity whenever the attached number edit changes;
 * SellStockNumChangedListener does the same.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.ui.base.SwNumEdit;

class SellNumChangedListener implements SwNumEdit.OnValueChangedListener {
    final SellFishActivity activity;

    SellNumChangedListener(SellFishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(SwNumEdit v) {
        this.activity.refreshMoney();
    }
}
