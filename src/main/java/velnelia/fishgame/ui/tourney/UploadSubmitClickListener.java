/*
 * Shows a view in the upload dialog (visibility 0 is VISIBLE) and then submits the tourney data.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

final class UploadSubmitClickListener implements View.OnClickListener {

    final TourneyUploadResultDialog dialog;

    UploadSubmitClickListener(TourneyUploadResultDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.viewFinder.setVisibility(2131296411, 0);
        this.dialog.submitTourneyData();
    }
}
