/*
 * Dismisses the stock info dialog when its close view is clicked, without calling any of its
 * button listeners.
 */
package velnelia.fishgame.ui.gear;

import android.view.View;

class GearStockInfoCloseListener implements View.OnClickListener {
    final GearStockInfoDialog stockDialog;

    GearStockInfoCloseListener(GearStockInfoDialog stockDialog) {
        this.stockDialog = stockDialog;
    }

    @Override
    public void onClick(View v) {
        stockDialog.dismiss();
    }
}
