/*
 * Routes a click on the stock info dialog's positive view to its positiveButtonListener. The click
 * is reported as BUTTON_POSITIVE with the wrapped Dialog, and nothing happens when that listener
 * is unset.
 */
package velnelia.fishgame.ui.gear;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

class GearStockInfoPositiveListener implements View.OnClickListener {
    final GearStockInfoDialog stockDialog;
    final Dialog dialog;

    GearStockInfoPositiveListener(GearStockInfoDialog stockDialog, Dialog dialog) {
        this.stockDialog = stockDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (stockDialog.positiveButtonListener != null) {
            stockDialog.positiveButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
