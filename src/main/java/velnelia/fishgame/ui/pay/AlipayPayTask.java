/*
 * Runs the Alipay SDK payment for a prepared order string and waits for its result string. When
 * the parsed status is "9000", it credits the payment's coins through DataManager, posts message 1
 * with the raw result to the activity's payHandler, and reports the sale as (2, 1).
 */
package velnelia.fishgame.ui.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.ui.pay.alipay.Result;

class AlipayPayTask implements Runnable{
	final AlipayClickListener listener;
	final String orderInfo;
	
	AlipayPayTask(AlipayClickListener clickListener, String orderInfo){
		listener = clickListener;
		this.orderInfo = orderInfo;
	}
	
	@Override
	public void run() {
		PayTask aliPay = new PayTask(listener.activity);
		// 调用支付接口
		String result = aliPay.pay(orderInfo, true);
		handleResult(result);
	}

	private void handleResult(String resultStr){
		Result result = new Result(resultStr);
		String resultStatus = result.resultStatus;
		// Any other status sends nothing to payHandler and reports nothing.
		if (resultStr != null && Integer.valueOf(9000).toString().equals(resultStatus)) {//支付成功后必须支做的事情
			DataManager.getInstance(listener.activity).prizeScore(listener.activity.payment.coinNum);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = resultStr;
			listener.activity.payHandler.sendMessage(msg);
			
			listener.activity.reportCoinSaleNoTradeNo(2, 1);
		}
	}
}
