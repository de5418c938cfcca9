package velnelia.fishgame.ui.tourney;

import android.content.DialogInterface;

/**
 * The parameter hides the field, so this dismisses the clicked dialog.
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final TourneyInfoDialog dialog;

    DismissDialogListener2(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
