/*
 * Builds the farm results dialog from the current fish count and weight and the current pond's day
 * price, and passes the same three values to FarmResultsConfirmListener so what is saved matches
 * what was shown.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class FarmResultsRunnable implements Runnable {
    final SeeBobberGdxActivity activity;

    FarmResultsRunnable(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int fishNum = this.activity.dataManager.getCurFishNum();
        int weightNum = this.activity.dataManager.getCurWeightNum();
        // Integer arithmetic truncates: a day price of 8 and a weight of 2500 give 8 * 2500 / 1000
        // = 20.
        int price = (this.activity.getConfigManager().getCurFishPond().getPriceDay() * weightNum) / 1000;
        new CustomDialog.Builder(this.activity)
                .setMessage(String.format(this.activity.getString(R.string.farm_results_message), Integer.valueOf(fishNum), Integer.valueOf(weightNum), Integer.valueOf(price)))
                .setPositiveButton(new FarmResultsConfirmListener(this, fishNum, weightNum, price)).create().show();
    }
}
