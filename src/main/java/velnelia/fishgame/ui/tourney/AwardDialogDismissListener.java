/*
 * Button listener for the get-award task's dialog that dismisses the dialog, but only while the
 * task's activity is not finishing.
 */
package velnelia.fishgame.ui.tourney;

import android.content.DialogInterface;

class AwardDialogDismissListener implements DialogInterface.OnClickListener {
    
    final TourneyResultsActivity$GetAwardTask task;
    
    AwardDialogDismissListener(TourneyResultsActivity$GetAwardTask task) {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (!this.task.activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
