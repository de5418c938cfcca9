/*
 * Confirm handler of the harvest result dialog. It saves the weight, gross and total values that
 * ShowFarmResultDialogTask computed, then closes the dialog and the activity.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class FarmResultClickListener implements DialogInterface.OnClickListener {
    final ShowFarmResultDialogTask task;
    final int weight;
    final int gross;
    final int total;

    FarmResultClickListener(ShowFarmResultDialogTask task, int weight, int gross, int total) {
        this.task = task;
        this.weight = weight;
        this.gross = gross;
        this.total = total;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.activity.dataManager.updateFarmData(weight, gross, total);
        // The dialog is dismissed only while the activity is alive; finish() runs in both cases.
        if (!task.activity.isFinishing())
            dialog.dismiss();
        task.activity.finish();
    }
}
