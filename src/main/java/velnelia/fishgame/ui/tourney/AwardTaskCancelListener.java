/*
 * Button handler for a dialog tied to an award task. A click dismisses the dialog only while the
 * task's activity is not finishing; otherwise the click does nothing.
 */
package velnelia.fishgame.ui.tourney;

import android.content.DialogInterface;

class AwardTaskCancelListener implements DialogInterface.OnClickListener {
    final TourneyResultsActivity$GetAwardTask task;

    AwardTaskCancelListener(TourneyResultsActivity$GetAwardTask getAwardTask) {
        this.task = getAwardTask;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        if (!this.task.activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
