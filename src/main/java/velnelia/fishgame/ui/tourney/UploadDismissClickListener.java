/*
 * Dismisses the upload result dialog, then calls its negative listener, if set, with -2,
 * DialogInterface's negative button constant.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

final class UploadDismissClickListener implements View.OnClickListener {

    final TourneyUploadResultDialog dialog;

    UploadDismissClickListener(TourneyUploadResultDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.dialog.negativeButtonClickListener != null) {
            this.dialog.negativeButtonClickListener.onClick(this.dialog, -2);
        }
    }
}
