/*
 * Handles the ticket dialog's cancel button. It closes the dialog first, then passes a
 * BUTTON_NEGATIVE click to the dialog's negative listener if one is set.
 */
package velnelia.fishgame.ui.pond;

import android.content.DialogInterface;
import android.view.View;

final class BuyTicketCancelListener implements View.OnClickListener {
    final BuyTicketDialog dialog;

    BuyTicketCancelListener(BuyTicketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.negativeButtonListener != null) {
            dialog.negativeButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
