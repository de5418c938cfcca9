/*
 * Shows the outcome of a payment the SDK hands back to this activity. It passes itself as the
 * handler for the intent that started it and for any later intent delivered to the same instance.
 * Success shows one text and starts ReportGainTask on a new thread, while any other result shows
 * the failure text. The close button is wired through CloseClickListener.
 */
package velnelia.fishgame.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.share.ShareConsts;

/**
 * 微信支付结果: WeChat opens this with the answer to a payment. The coins come with the server's check
 * at the next start (MainActivity.checkWeixinPay); a paid order reports the game data now.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    DataManager dataManager;
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        dataManager = DataManager.getInstance(this);
        viewFinder.onClick(R.id.btn_close, new CloseClickListener(this));
        wxApi = WXAPIFactory.createWXAPI(this, ShareConsts.WEIXIN_APP_ID);
        // If the SDK does not handle the intent, no response will arrive, so the activity closes
        // instead of staying blank.
        if (!wxApi.handleIntent(getIntent(), this))
            finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when this instance is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is the SDK's success value; every other code, a cancel included, takes the
        // failure branch.
        if (resp.errCode == 0) {
            viewFinder.setText(R.id.txt_pay_result, R.string.pay_success);
            // The report runs on its own thread so onResp returns to the UI at once.
            new Thread(new ReportGainTask(this)).start();
        } else {
            viewFinder.setText(R.id.txt_pay_result, R.string.pay_failure);
        }
    }
}
