// Stand-in for the WeChat OpenSDK's answer base class: errCode 0 is success, getType() tells sign-in (1) from payment (5).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
	public int errCode;

	public abstract int getType();
}
