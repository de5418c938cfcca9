/*
 * Reports a gear sale by sending the caller's GearSaleData as JSON under CMD_REPORT_GEAR_SALE.
 * ReportGearSaleHandler receives the reply and no callback is taken.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.request.GearSaleData;

/**
 * 报告渔具出售
 */
public class CmdReportGearSale {

    public static void post(Context context, GearSaleData data) {
        Log.i("CmdReportGearSale", "CmdReportGearSale.post(): ");
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                NetworkManager.CMD_REPORT_GEAR_SALE,
                jsonStr,
                new ReportGearSaleHandler());
    }
}
