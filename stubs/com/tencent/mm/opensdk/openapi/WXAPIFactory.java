// Stand-in for the WeChat OpenSDK's factory. There is no WeChat app here: registering succeeds, every request
// (sign-in, share, payment) is refused, and no intent carries a WeChat answer - so a payment never completes (unpaid).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, true);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				return false;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				return false;
			}
		};
	}
}
