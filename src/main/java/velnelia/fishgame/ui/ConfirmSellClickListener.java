/*
 * Click handler that puts the sell screen into a loading state, with refresh disabled and the
 * progress bar visible, then runs FishPriceQueryTask in the background.
 */
package velnelia.fishgame.ui;

import android.view.View;

class ConfirmSellClickListener implements View.OnClickListener {

    final SellFishActivity activity;

    ConfirmSellClickListener(SellFishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshButton.setEnabled(false);
        activity.progressBar.setVisibility(View.VISIBLE);
        new FishPriceQueryTask(activity).execute();
    }
}
