package velnelia.fishgame.wxapi;

import android.app.AlertDialog;
import android.os.Bundle;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import velnelia.fishgame.R;
import velnelia.fishgame.data.ExternalData;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.SortManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.ui.base.ProgressActivity;
import velnelia.fishgame.ui.share.ShareConsts;

/**
 * 微信登录: WeChat opens this with the answer to a sign-in. After the player confirms, the WeChat id is
 * registered with the game server and the avatar uploaded; RESULT_OK once all is done.
 */
public class WXEntryActivity extends ProgressActivity implements IWXAPIEventHandler {
    private String wxCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXAPIFactory.createWXAPI(this, ShareConsts.WEIXIN_APP_ID, false).handleIntent(getIntent(), this))
            finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode != 0 || !(resp instanceof SendAuth.Resp)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        wxCode = ((SendAuth.Resp) resp).code;
        new AlertDialog.Builder(this).setCancelable(false).setMessage(R.string.wx_login_confirm)
                .setPositiveButton(R.string.btn_ok, new ConfirmClickListener(this))
                .setNegativeButton(R.string.btn_cancel, new CancelClickListener(this)).show();
    }

    void submitWxUserInfo() {
        showProgress();
        ConfigManager config = ConfigManager.getInstance(this);
        try {
            if (SortManager.getInstance(this).registerByWeChat(wxCode) != 0)
                throw new Exception("registerByWeChat refused");
            config.setUserId(wxCode);
            config.setUserRegType(2);
            config.setLogined(true);
            config.saveCfg();
            RequestParams params = new RequestParams();
            params.put("userId", wxCode);
            params.put("file", new File(ExternalData.getAvatarFileTemp()));
            new AsyncHttpClient().post(NetworkManager.urlUserUpdateAvatar(), params, new AvatarResponseHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
            showToast(R.string.wx_login_fail);
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
