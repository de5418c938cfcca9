package velnelia.fishgame.ui;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.ui.pay.PaymentActivity;

/**
 * 充值监听器
 * 
 */
class PaymentClickListener implements View.OnClickListener {

	final SellFishActivity activity;

	PaymentClickListener(SellFishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PaymentActivity.class);
		// whereFrom is set to 2 for this launch, and the result returns under request code 100.
		intent.putExtra("whereFrom", 2);
		activity.startActivityForResult(intent, 100);
	}
}
