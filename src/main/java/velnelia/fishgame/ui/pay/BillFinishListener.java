/*
 * Back button handler for BillActivity that finishes it without setting a result of its own.
 */
package velnelia.fishgame.ui.pay;

import android.view.View;

class BillFinishListener implements View.OnClickListener {
    final BillActivity billActivity;

    BillFinishListener(BillActivity billActivity) {
        this.billActivity = billActivity;
    }

    @Override
    public void onClick(View view) {
        billActivity.finish();
    }
}
