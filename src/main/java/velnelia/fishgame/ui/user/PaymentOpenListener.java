/*
 * Opens the wallet payment screen from the profile screen and waits for its result.
 */
package velnelia.fishgame.ui.user;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.ui.pay.PaymentActivity;

class PaymentOpenListener implements View.OnClickListener {
    final UserProfileActivity activity;

    PaymentOpenListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * 钱包页面
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        // The value 4 serves both as the whereFrom extra and as the request code, so
        // UserProfileActivity's onActivityResult sees requestCode 4.
        intent.putExtra("whereFrom", 4);
        activity.startActivityForResult(intent, 4);
    }
}
