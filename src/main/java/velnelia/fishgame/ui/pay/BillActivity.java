/*
 * Shows one product passed in as a PaymentBO and lets the user pay for it through Weixin or
 * Alipay. onCreate fills the product views, registers the Weixin API and wires two listener
 * objects, which keep this activity and read its payment, userId, wxApi and whereFrom fields on
 * click. The Alipay path returns here with request code 300, where a restore call and
 * RestoreGainResultRunnable judge from the score change whether coins arrived.
 */
package velnelia.fishgame.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.CmdReportCoinSale;
import velnelia.fishgame.network.command.CmdRestoreFishGain;
import velnelia.fishgame.network.request.CoinSaleData;
import velnelia.fishgame.ui.base.BaseActivity;
import velnelia.fishgame.ui.share.ShareConsts;

/**
 * 充值
 */
public class BillActivity extends BaseActivity {
    /**
     * Key for the caller's origin code, which is copied into every coin-sale report and the Weixin
     * preferences.
     */
    public static final String FIELD_WHERE_FROM = "whereFrom"; // 启动本Activity的来源
    public static final int REQUESTCODE_LOGING = 23;
    public static final String ALI_PAY_BASE_URL = NetworkManager.nameSpace + "Seebobbserver/servlet/alipay";

    /**
     * Set once in onCreate from the "activity_payment" extra and dereferenced there without a null
     * check, so callers must supply it, as PaymentItemClickListener does.
     */
    PaymentBO payment = null;
    String userId = ""; //用户id
    IWXAPI wxApi = null; //微信api
    int whereFrom = 0;

    /**
     * Both listeners are created with this instance during construction, but read its fields only
     * on click, after onCreate has filled them.
     */
    View.OnClickListener aliPayListener = new ReportGainClickListener(this);
    View.OnClickListener weixinPayListener = new WeixinPayClickListener(this);

    private ConfigManager configManager;
    /**
     * Handles messages with what = 1 that hold a raw Alipay result string; see BillResultHandler.
     */
    private Handler resultHandler = new BillResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        this.configManager = ConfigManager.getInstance(this);
        if (this.configManager != null) {
            this.userId = this.configManager.getUserId();
        }
        this.payment = (PaymentBO) getIntent().getSerializableExtra("activity_payment");
        // 初始化商品视图(名称,描述,价格)
        TextView nameText = (TextView) findViewById(R.id.id_productName);
        TextView descText = (TextView) findViewById(R.id.id_productDesc);
        TextView priceText = (TextView) findViewById(R.id.id_price);
        nameText.setText(payment.productName);
        descText.setText(payment.productDesc);
        priceText.setText(PubUnit.getFee(payment.productPrice) + getResources().getString(R.string.text_unit));
        // 设置标题按钮(返回按钮)
        Button buttonBack = (Button) findViewById(R.id.button_back);
        PubUnit.adjustImageButton(buttonBack);
        buttonBack.setOnClickListener(new BillFinishListener(this));
        wxApi = WXAPIFactory.createWXAPI(this, ShareConsts.WEIXIN_APP_ID);
        wxApi.registerApp(ShareConsts.WEIXIN_APP_ID);
        // 设置支付按钮(微信支付按钮)
        ImageView weixinView = (ImageView) findViewById(R.id.ImageView01);
        // 设置大小
        int payWidth = (int) (PubUnit.phoneWidth * 0.25);
        // Buttons keep a 225:66 width-to-height ratio at a quarter of the screen width; a
        // 1080-pixel width gives 270 by 66*270/225 = 79 after integer division.
        int payHeight = 66 * payWidth / 225;
        PubUnit.adjustImage(weixinView, payWidth, payHeight);
        TextView weixinTitle = (TextView) findViewById(R.id.textView_title);
        TextView weixinDesc = (TextView) findViewById(R.id.textView_desc);
        weixinView.setOnClickListener(weixinPayListener);
        weixinTitle.setOnClickListener(weixinPayListener);
        weixinDesc.setOnClickListener(weixinPayListener);
        // 设置支付按钮(支付宝支付按钮)
        ImageView aliView = (ImageView) findViewById(R.id.ImageView02);
        // 设置大小
        PubUnit.adjustImage(aliView, payWidth, payHeight);
        TextView aliTitle = (TextView) findViewById(R.id.textView_title2);
        TextView aliDesc = (TextView) findViewById(R.id.textView_desc2);
        aliView.setOnClickListener(aliPayListener);
        aliTitle.setOnClickListener(aliPayListener);
        aliDesc.setOnClickListener(aliPayListener);

        // Read last; the listeners only use whereFrom when clicked, so reading it after wiring
        // them is enough.
        this.whereFrom = getIntent().getIntExtra(FIELD_WHERE_FROM, 0);
    }

    /**
     * Fills the same fields as buildCoinSale, but sends the report at once through
     * CmdReportCoinSale.postSync instead of returning it.
     */
    private void reportCoinSale(int payType, int status, String tradeNo) {
        CoinSaleData coinSale = new CoinSaleData();
        coinSale.userId = ConfigManager.getInstance(this).getUserId();
        coinSale.coins = payment.coinNum;
        coinSale.payment = payment.productPrice;
        coinSale.productId = payment.productId;
        coinSale.type = payType;
        coinSale.state = status;
        coinSale.whereFrom = this.whereFrom;
        coinSale.tradeNo = tradeNo;
        CmdReportCoinSale.postSync(this.getApplicationContext(), coinSale);
    }

    final void reportCoinSaleNoTradeNo(int payType, int status) {
        // Used by the Weixin path, which reports before any trade number exists, so the trade
        // number is empty.
        reportCoinSale(payType, status, "");
    }

    /**
     * Builds the report without sending it, so AliPayResultRunnable can attach its own trade
     * number and send it with CmdReportCoinSale.post.
     */
    final CoinSaleData buildCoinSale(int payType, int status, String tradeNo) {
        CoinSaleData coinSale = new CoinSaleData();
        coinSale.userId = ConfigManager.getInstance(this).getUserId();
        coinSale.coins = payment.coinNum;
        coinSale.payment = payment.productPrice;
        coinSale.productId = payment.productId;
        coinSale.type = payType;
        coinSale.state = status;
        coinSale.whereFrom = this.whereFrom;
        coinSale.tradeNo = tradeNo;
        return coinSale;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 300) { //支付宝
            // Snapshot the score before the restore call so RestoreGainResultRunnable can tell
            // whether coins were added; the web page's resultCode is not consulted.
            int score = DataManager.getInstance(this).getAllScore();
            CmdRestoreFishGain.post(this, new RestoreGainResultRunnable(this, score));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
