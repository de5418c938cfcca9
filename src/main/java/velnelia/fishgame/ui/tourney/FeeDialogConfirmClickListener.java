/*
 * Links the fee dialog's confirm view to its positive-button listener. It forwards the click with
 * the underlying Android Dialog and BUTTON_POSITIVE, and does nothing when no listener is set.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Dialog;
import android.view.View;

class FeeDialogConfirmClickListener implements View.OnClickListener {
    final TourneyFeeDialog feeDialog;
    final Dialog dialog;

    FeeDialogConfirmClickListener(TourneyFeeDialog feeDialog, Dialog dialog) {
        this.feeDialog = feeDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This class does not dismiss the dialog itself. The forwarded listener is expected to do
        // that, as CreateTourneyConfirmListener does.
        if (feeDialog.getPositiveButtonListener() != null) {
            feeDialog.getPositiveButtonListener().onClick(dialog, Dialog.BUTTON_POSITIVE);
        }
    }
}
