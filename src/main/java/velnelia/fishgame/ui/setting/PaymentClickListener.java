/*
 * Opens PaymentActivity with the extra whereFrom set to 3 and starts it for a result, which
 * returns to the activity's onActivityResult under request code 4.
 */
package velnelia.fishgame.ui.setting;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.ui.pay.PaymentActivity;

class PaymentClickListener implements View.OnClickListener {
    final OptionsActivity activity;

    PaymentClickListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("whereFrom", 3);
        activity.startActivityForResult(intent, 4);
    }
}
