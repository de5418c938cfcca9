/*
 * A dialog button listener whose click handler does nothing. It keeps a reference to the
 * TourneyInfoDialog it was created for.
 */
package velnelia.fishgame.ui.tourney;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final TourneyInfoDialog dialog;

    NoOpDialogClickListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
