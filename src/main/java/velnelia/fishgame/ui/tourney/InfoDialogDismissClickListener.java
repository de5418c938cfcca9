/*
 * Closes the tourney info dialog when its dismiss view is clicked.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class InfoDialogDismissClickListener implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    InfoDialogDismissClickListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
