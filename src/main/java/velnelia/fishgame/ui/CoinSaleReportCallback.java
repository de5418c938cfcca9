/*
 * Receives the result code of a coin purchase request and acts on it. On 0 it credits the coins,
 * shows a toast and reports the sale to the server. Any result except -1 then clears the pending
 * payment values kept in the "SeeBobber" preferences.
 */
package velnelia.fishgame.ui;

import android.app.Activity;
import android.content.SharedPreferences;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.command.CmdReportCoinSale;
import velnelia.fishgame.network.command.NetCmdResultRunnable;
import velnelia.fishgame.network.request.CoinSaleData;

class CoinSaleReportCallback implements NetCmdResultRunnable {
    final MainActivity activity;
    final int coins;
    final int payment;
    final int productId;

    CoinSaleReportCallback(MainActivity activity, int coins, int payment, int productId) {
        this.activity = activity;
        this.coins = coins;
        this.payment = payment;
        this.productId = productId;
    }

    @Override
    public void run(int result) {
        // -1 returns before the preferences are cleared, so the stored payCoins, payment and
        // productId values stay in place.
        if (result == -1) {
            return;
        }

        // Only 0 credits coins. Any other code, for example 2, skips straight to clearing the
        // stored payment values without a credit.
        if (result == 0) {
            DataManager dataManager = DataManager.getInstance(activity);
            dataManager.prizeScore(coins);
            activity.showToast(R.string.shop_msg_shop_deduct_success, coins);

            //保存coins的购买记录
            CoinSaleData data = new CoinSaleData();
            data.userId = ConfigManager.getInstance(activity).getUserId();
            data.coins = coins;
            data.payment = payment;
            data.productId = productId;
            data.type = 1;
            data.state = 1;
            data.whereFrom = 6;
            // The sale record sends the constant type 1, state 1 and whereFrom 6 together with the
            // purchase values held by this callback.
            CmdReportCoinSale.postSync(activity.getApplicationContext(), data);
        }

        //清空支付请求信息
        SharedPreferences sp = activity.getSharedPreferences("SeeBobber", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Each pending value is reset to -1. commit() writes synchronously, so the cleared values
        // are on disk before run returns.
        editor.putInt("payCoins", -1);
        editor.putInt("payment", -1);
        editor.putInt("productId", -1);
        editor.commit();
    }
}
