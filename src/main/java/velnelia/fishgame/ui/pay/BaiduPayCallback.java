/*
 * Receives the Baidu wallet result, logs the code and description under the "PAY" tag, and passes
 * both unchanged to BillActivity.handlePayResult.
 */
package velnelia.fishgame.ui.pay;

import android.util.Log;

import com.baidu.android.pay.PayCallBack;

//百度钱包支付结果回调接口
class BaiduPayCallback implements PayCallBack {
	final BillActivity activity;
	
	BaiduPayCallback(BillActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPayResult(int result, String payDesc) {
		Log.d("PAY", "rsult=" + result + "#desc=" + payDesc);
		
		activity.handlePayResult(result, payDesc);
	}

	@Override
	public boolean isHideLoadingDialog() {
		//支付SDK进入支付界面是否隐藏支付准备时的loading
		return false;
	}

}
