/*
 * Receives the outcome of PaymentLoadThread and hides the progress bar for every message. Message
 * 4 binds a new PaymentAdapter over the loaded activity.payments, and message 5 shows a
 * load-failure toast. Any other code only hides the bar.
 */
package velnelia.fishgame.ui.pay;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import velnelia.fishgame.R;

class PaymentHandler extends Handler{
	final PaymentActivity activity;
	
	PaymentHandler(PaymentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.progressBar.setVisibility(View.GONE);

		switch (msg.what) {
		case 4:// 成功
			PaymentAdapter aPaymentAdapter = new PaymentAdapter(activity, activity, activity.payments);
			activity.listView.setAdapter(aPaymentAdapter);
			break;

		case 5:// 失败
			Toast.makeText(
					activity,
					activity.getResources().getString(R.string.payment_load_string),
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
