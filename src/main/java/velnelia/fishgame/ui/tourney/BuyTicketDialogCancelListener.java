/*
 * Handles the cancel button of the ticket-buying dialog. It closes the dialog first and then
 * reports the click to the dialog's optional negative-button listener.
 */
package velnelia.fishgame.ui.tourney;

import android.content.DialogInterface;
import android.view.View;

final class BuyTicketDialogCancelListener implements View.OnClickListener {
    final TourneyBuyTicketDialog dialog;

    BuyTicketDialogCancelListener(TourneyBuyTicketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The listener is optional. The dialog is passed as the DialogInterface with
        // BUTTON_NEGATIVE, so callers see the same call a standard dialog would make.
        if (dialog.negativeButtonClickListener != null)
            dialog.negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
