/*
 * Cancel button handler for the upload-result dialog. It dismisses the dialog first and then, if a
 * negative-button listener is set, calls it with -2 (DialogInterface.BUTTON_NEGATIVE).
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

final class UploadCancelClickListener implements View.OnClickListener {
    final TourneyUploadResultDialog dialog;

    UploadCancelClickListener(TourneyUploadResultDialog tourneyUploadResultDialog) {
        this.dialog = tourneyUploadResultDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.dialog.negativeButtonClickListener != null) {
            this.dialog.negativeButtonClickListener.onClick(this.dialog, -2);
        }
    }
}
