/*
 * Confirm button of the farm results dialog: it stores the shown fish count, weight and price
 * through the data manager, then closes the activity.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class FarmResultsConfirmListener implements DialogInterface.OnClickListener {
    final FarmResultsRunnable runnable;
    final int fishNum;
    final int weightNum;
    final int price;

    FarmResultsConfirmListener(FarmResultsRunnable runnable, int fishNum, int weightNum, int price) {
        this.runnable = runnable;
        this.fishNum = fishNum;
        this.weightNum = weightNum;
        this.price = price;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.runnable.activity.dataManager.updateFarmData(this.fishNum, this.weightNum, this.price);
        // Dismissing is skipped while the activity is already finishing; finish is still called in
        // either case, so confirming always leaves the activity.
        if (!this.runnable.activity.isFinishing()) {
            dialog.dismiss();
        }
        this.runnable.activity.finish();
    }
}
