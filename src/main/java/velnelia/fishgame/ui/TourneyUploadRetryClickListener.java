/*
 * Retry button of the failed-upload dialog. It closes the dialog and calls the activity's
 * uploadTourneyDataSlient to try again.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class TourneyUploadRetryClickListener implements DialogInterface.OnClickListener {
    final SubmitTourneyTask submitTask;

    TourneyUploadRetryClickListener(SubmitTourneyTask submitTask) {
        this.submitTask = submitTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        submitTask.activity.uploadTourneyDataSlient();
    }
}
