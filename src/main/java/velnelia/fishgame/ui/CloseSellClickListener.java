/*
 * Click handler that closes the sell-fish screen by finishing SellFishActivity, with no
 * confirmation step.
 */
package velnelia.fishgame.ui;

import android.view.View;

class CloseSellClickListener implements View.OnClickListener {

    final SellFishActivity activity;

    CloseSellClickListener(SellFishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
