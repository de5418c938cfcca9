/*
 * Dialog button handler whose click does nothing; the stored info-dialog field is never read here.
 */
package velnelia.fishgame.ui.tourney;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final TourneyInfoDialog dialog;

    NoOpDialogListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
