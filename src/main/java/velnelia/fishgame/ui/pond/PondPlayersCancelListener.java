/*
 * Closes a PondPlayersDialog on click, then passes BUTTON_NEGATIVE to the dialog's
 * negativeButtonClickListener if one is set.
 */
package velnelia.fishgame.ui.pond;

import android.content.DialogInterface;
import android.view.View;

final class PondPlayersCancelListener implements View.OnClickListener {
    final PondPlayersDialog dialog;

    PondPlayersCancelListener(PondPlayersDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the callback runs with the dialog already closed.
        dialog.dismiss();

        if (dialog.negativeButtonClickListener!= null) {
            dialog.negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
