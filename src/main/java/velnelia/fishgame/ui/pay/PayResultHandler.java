/*
 * Turns message 1, which carries the raw Alipay result string, into a screen outcome by parsing
 * that string again. Status "9000" returns the payment's coin count as the "coins" extra with
 * RESULT_OK and closes the bill screen. Any other status only shows a failure toast, and other
 * message codes are ignored.
 */
package velnelia.fishgame.ui.pay;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.pay.alipay.Result;

class PayResultHandler extends Handler{
	final BillActivity activity;
	
	PayResultHandler(BillActivity activity){
		this .activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			Result result = new Result((String) msg.obj);
			String resultStatus = result.resultStatus;

			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				Intent data = new Intent();
				data.putExtra("coins", activity.payment.coinNum);
				activity.setResult(BillActivity.RESULT_OK, data);
				activity.finish();

			} else {
				// 其他值判断为支付失败
				Toast.makeText(
						activity,
						activity.getResources().getString(
								R.string.pay_failure), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
		default:
			break;
		}
	}
}
