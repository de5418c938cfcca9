/*
 * Refresh action of the sell screen: disables the refresh button and shows the progress bar, then
 * starts a FishPriceQueryTask to fetch prices in the background.
 */
package velnelia.fishgame.ui;

import android.view.View;

class SellClickListener implements View.OnClickListener {
    final SellFishActivity activity;

    SellClickListener(SellFishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.refreshButton.setEnabled(false);
        this.activity.progressBar.setVisibility(View.VISIBLE);
        new FishPriceQueryTask(this.activity).execute(new Void[0]);
    }
}
