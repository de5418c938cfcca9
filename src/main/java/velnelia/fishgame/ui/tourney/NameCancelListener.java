/*
 * Dialog button handler that dismisses the dialog passed to onClick; that parameter shadows the
 * stored info-dialog field.
 */
package velnelia.fishgame.ui.tourney;

import android.content.DialogInterface;

class NameCancelListener implements DialogInterface.OnClickListener {
    final TourneyInfoDialog dialog;

    NameCancelListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
