/*
 * Positive button of the first-day prize dialog. It opens GetCoinsActivity for a result, closes
 * the dialog and resumes the shaking that FirstDayPrizeTask paused.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;

class GetCoinsClickListener implements DialogInterface.OnClickListener {

    final FirstDayPrizeTask task;

    GetCoinsClickListener(FirstDayPrizeTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(task.activity, GetCoinsActivity.class);
        // The result comes back to the activity tagged with request code 100.
        task.activity.startActivityForResult(intent, 100);
        dialog.dismiss();
        if (task.activity.seeBobberGame != null
                && task.activity.seeBobberGame.getGameControlInterface() != null)
            task.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
    }
}
