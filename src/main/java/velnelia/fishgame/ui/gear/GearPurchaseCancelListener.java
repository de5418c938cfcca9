/*
 * Negative button of the post-purchase prompt: it only dismisses the dialog, so the purchase
 * stands and the equipped gear is left unchanged.
 */
package velnelia.fishgame.ui.gear;

import android.content.DialogInterface;

class GearPurchaseCancelListener implements DialogInterface.OnClickListener {
    /**
     * Stored but not read by onClick.
     */
    final GearPurchaseConfirmListener purchaseConfirmListener;

    GearPurchaseCancelListener(GearPurchaseConfirmListener purchaseConfirmListener) {

        this.purchaseConfirmListener = purchaseConfirmListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
