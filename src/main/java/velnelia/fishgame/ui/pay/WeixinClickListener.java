/*
 * Handles the WeChat pay button. It reports the sale attempt as (1, 0) and builds a PayReq from
 * the product id, name, raw integer price and user id. When no request comes back, only a failure
 * toast is shown.
 */
package velnelia.fishgame.ui.pay;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelpay.PayReq;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.pay.weixin.WeixinPayManager;

class WeixinClickListener implements View.OnClickListener{
	final BillActivity activity;
	
	WeixinClickListener(BillActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.payment == null) {
			return;
		}
		activity.reportCoinSaleNoTradeNo(1, 0);
		
		String productId = ((Integer) activity.payment.productId).toString();
		String productName = activity.payment.productName;
		String productPrice = ((Integer) activity.payment.productPrice).toString();
		String userId = activity.userId;
		WeixinPayManager weixinManager = new WeixinPayManager();
		PayReq payReq = weixinManager.createPayReq(productId, productName, productPrice, userId, activity);
		// Before the request goes out, the coin count, price and product id are stored under
		// "payCoins", "payment" and "productId" in the private "SeeBobber" preferences.
		if (payReq != null) {
			SharedPreferences prefs = activity.getSharedPreferences("SeeBobber", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("payCoins", activity.payment.coinNum);
			edit.putInt("payment", activity.payment.productPrice);
			edit.putInt("productId", activity.payment.productId);
			// commit writes synchronously, so the three values are already stored when sendReq
			// runs.
			edit.commit();
			
			activity.wxApi.sendReq(payReq);
			
			StatService.onEvent(activity, "buyCoins_weixin", "tag:" +((Integer) activity.payment.productId).toString(), 1);
		} else {
			Toast.makeText(activity, activity.getResources().getString(R.string.pay_failure), Toast.LENGTH_SHORT).show();
		}
	}
}
