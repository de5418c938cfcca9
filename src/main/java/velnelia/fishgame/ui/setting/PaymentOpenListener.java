/*
 * Opens the payment screen for a result, tagging the intent with whereFrom 3 and using request
 * code 4, which the options screen receives in its result callback.
 */
package velnelia.fishgame.ui.setting;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.ui.pay.PaymentActivity;

class PaymentOpenListener implements View.OnClickListener {
	final OptionsActivity activity;

	PaymentOpenListener(OptionsActivity activity) {
		this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
                PaymentActivity.class);
		intent.putExtra("whereFrom", 3);
		activity.startActivityForResult(intent, 4);
    }
}
