// Stand-in for the Baidu Wallet SDK's payment callback interface (no wallet here, so it is never called).
package com.baidu.android.pay;

public interface PayCallBack {
	void onPayResult(int result, String payDesc);

	boolean isHideLoadingDialog();
}
