/*
 * Turns a what = 1 message carrying a raw payment result string into the BillActivity outcome;
 * other message codes are ignored.
 */
package velnelia.fishgame.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.pay.alipay.Result;

class BillResultHandler extends Handler {
    final BillActivity billActivity;

    BillResultHandler(BillActivity billActivity) {

        this.billActivity = billActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                Result result = new Result((String) msg.obj);
                String resultStatus = result.resultStatus;
                // Only status "9000" counts as success: the coin count goes back in a "coins"
                // extra with RESULT_OK, which PaymentActivity reads for request code 1.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Intent intent = new Intent();
                    intent.putExtra("coins", billActivity.payment.coinNum);
                    billActivity.setResult(Activity.RESULT_OK, intent);
                    billActivity.finish();
                } else {
                    // Any other status keeps the bill screen open and only shows a failure toast.
                    Toast.makeText(billActivity, billActivity.getResources().getString(R.string.message_payment_bill_fail), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
}
