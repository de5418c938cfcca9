/*
 * Opens PaymentActivity from the shop with the whereFrom extra set to 1 and request code 100. The
 * shop is not finished, so it stays underneath and can receive the result.
 */
package velnelia.fishgame.ui.gear;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.ui.pay.PaymentActivity;

class GearShopPaymentListener implements View.OnClickListener {
    final GearShopActivity shopActivity;

    GearShopPaymentListener(GearShopActivity shopActivity) {
        this.shopActivity = shopActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(shopActivity, PaymentActivity.class);
        intent.putExtra("whereFrom", 1);
        shopActivity.startActivityForResult(intent, 100);
    }
}
