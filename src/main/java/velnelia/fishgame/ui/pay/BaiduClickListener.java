/*
 * Handles the Baidu wallet button. It reports the sale attempt as (3, 0) and turns the selected
 * payment into order parameters, with the price as its raw integer and the quantity fixed at "1".
 * BaiduPayManager makes the order string, the activity starts the payment, and an analytics event
 * is logged.
 */
package velnelia.fishgame.ui.pay;

import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.ui.pay.baidu.BaiduPayManager;

class BaiduClickListener implements View.OnClickListener {
	final BillActivity activity;
	
	BaiduClickListener(BillActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.payment == null) {
			return;
		}
		activity.reportCoinSaleNoTradeNo(3, 0);
		
		// 构造支付参数
		String productId = ((Integer) activity.payment.productId)
				.toString();
		String productName = activity.payment.productName;
		String productPrice = ((Integer) activity.payment.productPrice)
				.toString();
		String productNum = "1";
		String userId = activity.userId;
		
		BaiduPayManager baiduManager = new BaiduPayManager();
		String bfdOrderNo = baiduManager.createOrderInfo(productId, productName, productPrice, productNum, userId);
		
		activity.startBaiduPay(bfdOrderNo);
		
		StatService.onEvent(activity, "buyCoins_baidu", "tag:" +((Integer) activity.payment.productId).toString(), 1);
	}
}
