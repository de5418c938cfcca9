/*
 * Positive button of the harvest confirmation dialog; it passes control back to the activity's
 * showFarmResults.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class ShowFarmResultsClickListener implements DialogInterface.OnClickListener {
    final ShowFarmConfirmTask task;

    ShowFarmResultsClickListener(ShowFarmConfirmTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.activity.showFarmResults();
    }
}
