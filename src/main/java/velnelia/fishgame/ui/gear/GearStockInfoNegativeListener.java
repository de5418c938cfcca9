/*
 * Routes a click on the stock info dialog's negative view to its unloadButtonListener. The click
 * is reported as BUTTON_NEUTRAL with the wrapped Dialog, and nothing happens when that listener is
 * unset.
 */
package velnelia.fishgame.ui.gear;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

class GearStockInfoNegativeListener implements View.OnClickListener {
    final GearStockInfoDialog stockDialog;
    final Dialog dialog;

    GearStockInfoNegativeListener(GearStockInfoDialog stockDialog, Dialog dialog) {
        this.stockDialog = stockDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (stockDialog.unloadButtonListener != null) {
            stockDialog.unloadButtonListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
        }
    }
}
