/*
 * Starts a login through the WXAPI Open SDK: it creates and registers the API object once per
 * activity, sends a SendAuth request with the user-info scope, and then closes
 * UserRegisterActivity.
 */
package velnelia.fishgame.ui.user;

import android.util.Log;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.share.ShareConsts;

class WeChatLoginClickListener implements View.OnClickListener {
	final UserRegisterActivity activity;
	
	WeChatLoginClickListener(UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The null check limits creation and registerApp to the first tap while wxApi is unset.
		if (this.activity.wxApi == null) {
			this.activity.wxApi = WXAPIFactory.createWXAPI(this.activity, ShareConsts.WEIXIN_APP_ID, false);
			this.activity.wxApi.registerApp(ShareConsts.WEIXIN_APP_ID);
			Log.i("UserRegisterActivity", "WXAPIFactory.createWXAPI() api created");
		}
		
		// Shows the phone registration section just before the request is sent and the screen
		// finishes.
		this.activity.viewFinder.setVisibility(R.id.llRegisterByPhone, View.VISIBLE);

		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "seesobber_wx_login";
		this.activity.wxApi.sendReq(req);
		Log.i("UserRegisterActivity", "api.sendReq(req)");

		this.activity.finish();
	}
}
