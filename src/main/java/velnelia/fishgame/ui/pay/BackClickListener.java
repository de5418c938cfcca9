/*
 * Back button handler for PaymentActivity that simply finishes the activity, returning to
 * whichever screen started it.
 */
package velnelia.fishgame.ui.pay;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PaymentActivity paymentActivity;

    BackClickListener(PaymentActivity paymentActivity) {

        this.paymentActivity = paymentActivity;
    }

    @Override
    public void onClick(View view) {
        paymentActivity.finish();
    }
}
