/*
 * Opens the bill screen for the product whose buy button was clicked, reading the list position
 * from the tag PaymentAdapter set. It passes the payment and whereFrom along and starts the
 * activity for a result with request code 1.
 */
package velnelia.fishgame.ui.pay;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

//在listView中的点击事件
class PaymentItemListener implements View.OnClickListener {
	final PaymentActivity activity;
	
	PaymentItemListener(PaymentActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		ImageButton button=(ImageButton) v;
		int pos=(Integer)button.getTag();
		
		PaymentBO payment = activity.payments.get(pos);

		Intent intent = new Intent(activity, BillActivity.class);
		intent.putExtra("payment", payment);
		intent.putExtra(PaymentActivity.FIELD_WHERE_FROM, activity.whereFrom);
		activity.startActivityForResult(intent, 1);
	}
}
