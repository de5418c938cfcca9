/*
 * Handles the Alipay button on the bill screen. It reports the sale attempt as (2, 0), builds an
 * Alipay order string from the selected payment and the user id, and logs an analytics event. It
 * then hands the order to AlipayPayTask, which reads this listener's activity back for the rest of
 * the flow.
 */
package velnelia.fishgame.ui.pay;

import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.ui.pay.alipay.AlipayManager;

class AlipayClickListener implements View.OnClickListener{
	final BillActivity activity;
	AlipayClickListener(BillActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// With no selected payment there is nothing to charge, so the click does nothing.
		if (activity.payment == null) {
			return;
		}
		
		activity.reportCoinSaleNoTradeNo(2, 0);
		
		String productId = ((Integer) activity.payment.productId).toString();
		String productName = activity.payment.productName;
		String productDesc = PubUnit.getFee(activity.payment.productPrice);
		AlipayManager aliManager = new AlipayManager();
		String orderInfo = aliManager.getOrderInfo(productId, productName, productDesc, activity.userId);
		AlipayPayTask payTask = new AlipayPayTask(this, orderInfo);
		StatService.onEvent(activity, "buyCoins", "tag:" +((Integer) activity.payment.productId).toString(), 1);
		
		// AlipayPayTask waits for the SDK's answer before handling it, so it runs on a new thread
		// instead of the click thread.
		Thread payThread = new Thread(payTask);
		payThread.start();
	}
}
