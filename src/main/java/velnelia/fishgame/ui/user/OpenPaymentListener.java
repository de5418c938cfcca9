/*
 * Click handler on the profile screen that opens the payment screen and expects a result back.
 */
package velnelia.fishgame.ui.user;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.ui.pay.PaymentActivity;

class OpenPaymentListener implements View.OnClickListener {
    final UserProfileActivity activity;

    OpenPaymentListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pay = new Intent(activity, PaymentActivity.class);
        // The "whereFrom" extra and the request code both use 4, so the same number tags the
        // intent and its returned result.
        pay.putExtra("whereFrom", 4);
        activity.startActivityForResult(pay, 4);
    }
}
