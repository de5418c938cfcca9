/*
 * Starts a WeChat login: it makes sure the WeChat API exists, shows a waiting message, sends an
 * authorization request, then closes the login screen.
 */
package velnelia.fishgame.ui.user;

import android.util.Log;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.share.ShareConsts;

class WeChatLoginListener implements View.OnClickListener {
    final UserLoginActivity activity;

    WeChatLoginListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The API object is created and registered only on the first click, then kept on the
        // activity and reused on later clicks.
        if (null == activity.wxApi) {
            activity.wxApi = WXAPIFactory.createWXAPI(activity, ShareConsts.WEIXIN_APP_ID, false);
            activity.wxApi.registerApp(ShareConsts.WEIXIN_APP_ID);
            Log.i("UserLoginActivity", "WXAPIFactory.createWXAPI() api created");
        }
        activity.viewFinder.setVisibility(R.id.txt_wx_login_wait, View.VISIBLE);
        SendAuth.Req req = new SendAuth.Req();
        // The request asks for the snsapi_userinfo scope and carries a fixed state string.
        req.scope = "snsapi_userinfo";
        req.state = "seesobber_wx_login";
        activity.wxApi.sendReq(req);
        Log.i("UserLoginActivity", "api.sendReq(req)");

        // The activity finishes right after sending, so the authorization response is not handled
        // here.
        activity.finish();
    }
}
