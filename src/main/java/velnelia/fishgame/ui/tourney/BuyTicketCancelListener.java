/*
 * Handles the cancel button of the buy-ticket dialog. It closes the dialog first, then forwards a
 * negative-button click to the dialog's listener when one is set.
 */
package velnelia.fishgame.ui.tourney;

import android.app.Dialog;
import android.view.View;

final class BuyTicketCancelListener implements View.OnClickListener {
    final TourneyBuyTicketDialog dialog;

    BuyTicketCancelListener(TourneyBuyTicketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.negativeButtonClickListener != null) {
            dialog.negativeButtonClickListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
        }
    }
}
