/*
 * Forwards a click on the fee dialog's confirm view to its positive-button listener as
 * BUTTON_POSITIVE. The separately held Dialog is passed as the interface, and nothing happens when
 * no listener is set.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Dialog;
import android.view.View;

class FeeDialogPositiveListener implements View.OnClickListener {
    final TourneyFeeDialog feeDialog;
    final Dialog dialog;

    FeeDialogPositiveListener(TourneyFeeDialog feeDialog, Dialog dialog) {
        this.feeDialog = feeDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (feeDialog.getPositiveButtonListener() != null) {
            feeDialog.getPositiveButtonListener().onClick(dialog, Dialog.BUTTON_POSITIVE);
        }
    }
}
