/*
 * Recomputes the money shown on the sell screen whenever the stock fish count in its number editor
 * changes.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.ui.base.SwNumEdit;

class StockNumChangedListener implements SwNumEdit.OnValueChangedListener {

	final SellFishActivity activity;

	StockNumChangedListener(SellFishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueChanged(SwNumEdit v) {
		activity.refreshMoney();
	}
}
