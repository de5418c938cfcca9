// Stand-in for the Alipay SDK's payment task: there is no Alipay here, so every payment comes back cancelled (unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean showLoading) {
		return "resultStatus={6001};memo={};result={}";
	}
}
