/*
 * Reports a fish sale by sending the caller's FishSaleData as JSON under CMD_REPORT_FISH_SALE.
 * ReportFishSaleHandler receives the reply and no callback is taken.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.request.FishSaleData;

/**
 * 报告鱼出售
 */
public class CmdReportFishSale {

    public static void post(Context context, FishSaleData data) {
        Log.i("CmdReportFishSale", "CmdReportFishSale.post(): ");
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                NetworkManager.CMD_REPORT_FISH_SALE,
                jsonStr,
                new ReportFishSaleHandler());
    }
}
