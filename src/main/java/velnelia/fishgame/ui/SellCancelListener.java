/*
 * Cancel button of the sell confirmation dialog built by SellConfirmClickListener; it just closes
 * the dialog and nothing is sold.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class SellCancelListener implements DialogInterface.OnClickListener {
    final SellConfirmClickListener listener;

    SellCancelListener(SellConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
