/*
 * Reports a diamond purchase by sending the caller's CoinSaleData under the literal command code
 * 1003. The same body can go through requestSync with ReportCoinSaleSyncHandler or through request
 * with ReportCoinSaleHandler, and neither returns anything to the caller.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.request.CoinSaleData;

/**
 * 报告钻石购买信息
 */
public class CmdReportCoinSale {

    /**
     * Uses a handler class separate from post's, so a change to how the reply is handled has to be
     * made in both.
     */
    public static void postSync(Context context, CoinSaleData data) {
        Log.i("CmdReportCoinSale", "CmdReportCoinSale.postSync(): ");
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.requestSync(context,
                1003,
                jsonStr,
                new ReportCoinSaleSyncHandler());
    }

    public static void post(Context context, CoinSaleData data) {
        Log.i("CmdReportCoinSale", "CmdReportCoinSale.post(): ");
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                1003,
                jsonStr,
                new ReportCoinSaleHandler());
    }
}
