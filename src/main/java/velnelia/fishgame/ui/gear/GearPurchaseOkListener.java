/*
 * Forwards a click on the purchase dialog's own OK view to the positive-button listener stored on
 * GearPurchaseDialog. It passes the wrapped Dialog and BUTTON_POSITIVE, so that listener sees an
 * ordinary positive-button press.
 */
package velnelia.fishgame.ui.gear;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

class GearPurchaseOkListener implements View.OnClickListener {
    final GearPurchaseDialog purchaseDialog;
    final Dialog dialog;

    GearPurchaseOkListener(GearPurchaseDialog purchaseDialog, Dialog dialog) {
        this.purchaseDialog = purchaseDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no positive listener set, the click does nothing.
        if (purchaseDialog.mPositiveButtonListener != null) {
            purchaseDialog.mPositiveButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
