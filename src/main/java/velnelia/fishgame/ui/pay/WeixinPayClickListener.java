/*
 * Starts a Weixin payment for BillActivity's product. It reports the sale with pay type 1, status
 * 0 and no trade number. It then asks WeixinPayManager for a PayReq built from string forms of the
 * id and price plus the user id. The request goes out through the wxApi that the activity
 * registered in onCreate.
 */
package velnelia.fishgame.ui.pay;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.pay.weixin.WeixinPayManager;

class WeixinPayClickListener implements View.OnClickListener {
    final BillActivity billActivity;

    WeixinPayClickListener(BillActivity billActivity) {
        this.billActivity = billActivity;
    }

    @Override
    public void onClick(View view) {
        if (billActivity.payment != null) {
            billActivity.reportCoinSaleNoTradeNo(1, 0);
            String productId = Integer.valueOf(billActivity.payment.productId).toString();
            String productName = billActivity.payment.productName;
            String totalAmount = Integer.valueOf(billActivity.payment.productPrice).toString();

            WeixinPayManager weixinPay = new WeixinPayManager();
            PayReq request = weixinPay.createPayReq(productId, productName, totalAmount, billActivity.userId, billActivity);
            if (request != null) {
                // Coins, price, product id and whereFrom are saved to private preferences before
                // the request is sent; commit writes them synchronously, so they are stored by the
                // time sendReq runs.
                SharedPreferences settings = billActivity.getSharedPreferences("SeeBobber", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("payCoins", billActivity.payment.coinNum);
                editor.putInt("payment", billActivity.payment.productPrice);
                editor.putInt("productId", billActivity.payment.productId);
                editor.putInt("whereFrom", billActivity.whereFrom);
                editor.commit();
                billActivity.wxApi.sendReq(request);
            } else {
                // A null request shows the failure toast, but the sale report above has already
                // gone out.
                Toast.makeText(billActivity, billActivity.getResources().getString(R.string.message_payment_bill_fail), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
