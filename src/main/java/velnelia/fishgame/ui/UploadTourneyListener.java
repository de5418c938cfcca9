/*
 * Dialog button that first dismisses the dialog and then asks the activity to upload tourney data
 * through doUploadTourneyData.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class UploadTourneyListener implements DialogInterface.OnClickListener {

    private final SeeBobberGdxActivity activity;

    UploadTourneyListener(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.doUploadTourneyData();
    }
}
