/*
 * Dismisses the pond select dialog, then calls its negative listener, if set, with -2,
 * DialogInterface's negative button constant.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

final class PondSelectCancelClickListener implements View.OnClickListener {

    final TourneyPondSelectDialog dialog;

    PondSelectCancelClickListener(TourneyPondSelectDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.dialog.negativeButtonClickListener != null) {
            this.dialog.negativeButtonClickListener.onClick(this.dialog, -2);
        }
    }
}
