/*
 * Continues the Alipay flow once the fish-gain report started by ReportGainClickListener
 * completes. On result code 0 it takes a trade number and reports the pending coin sale under it.
 * It then packs the product into an AliWebPayData, serializes it to JSON, DES-encrypts it and
 * passes it as a single "data" query parameter to AliWebPayActivity. That activity is started with
 * request code 300 so BillActivity.onActivityResult picks up its return. Any other result code
 * shows the matching network error message instead.
 */
package velnelia.fishgame.ui.pay;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.CmdReportCoinSale;
import velnelia.fishgame.network.command.NetCmdResultRunnable;
import velnelia.fishgame.network.request.CoinSaleData;
import velnelia.fishgame.ui.pay.alipay.AliWebPayActivity;
import velnelia.fishgame.ui.pay.alipay.AliWebPayData;
import velnelia.fishgame.ui.pay.alipay.AlipayManager;
import velnelia.fishgame.utils.DES;

class AliPayResultRunnable implements NetCmdResultRunnable {
    final ReportGainClickListener reportListener;

    AliPayResultRunnable(ReportGainClickListener reportListener) {
        this.reportListener = reportListener;
    }

    @Override
    public void run(int resultCode) {
        if (resultCode == 0) {
            AlipayManager alipayManager = new AlipayManager();
            String tradeNo = alipayManager.getNetTradeNo();
            // 上报支付信息
            CoinSaleData coinSale = reportListener.billActivity.buildCoinSale(6, 0, tradeNo);
            // Pay type 6 and status 0, under the same trade number the web payment carries, so the
            // report and the payment share one id.
            CmdReportCoinSale.post(reportListener.billActivity.getApplicationContext(), coinSale);
            // 发起支付
            AliWebPayData payData = new AliWebPayData();
            payData.tradeNo = tradeNo;
            payData.tradeInfo = reportListener.billActivity.payment.productName;
            payData.totalAmount = reportListener.billActivity.payment.productPrice;
            payData.productId = reportListener.billActivity.payment.productId;
            //使用DES加密
            String desInfo = "";
            try {
                desInfo = DES.encryptDES(JSON.toJSONString(payData), DES.KEY);
            } catch (Exception e1) {
                e1.printStackTrace();
                Log.i("PAY", "encryptDES error");
                // An encryption failure only logs and stops; the sale report above has already
                // been posted, but no payment page opens.
                return;
            }
            List<NameValuePair> params = new LinkedList<NameValuePair>();
            BasicNameValuePair param = new BasicNameValuePair("data", desInfo);
            params.add(param);
            // URL-encode the encrypted text so it travels as one query value, whatever characters
            // it contains.
            String paramUrl = URLEncodedUtils.format(params, "utf-8");
            String url = BillActivity.ALI_PAY_BASE_URL + "?" + paramUrl;
            Log.i("PAY", "url: " + url);
            Intent intent = new Intent(reportListener.billActivity, AliWebPayActivity.class);
            intent.putExtra("url", url);
            reportListener.billActivity.startActivityForResult(intent, 300);
        } else {
            reportListener.billActivity.showToast(NetworkManager.getErrorMessageId(resultCode));
        }
    }
}
