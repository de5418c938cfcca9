/*
 * Tells the server that an ad was clicked. It packs the given type, the key as info, and the
 * stored user id into an AdviewClickData sent under CMD_REPORT_ADVIEW_CLICK. No listener is taken;
 * ReportAdClickHandler receives whatever reply arrives.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.data.AdviewClickData;

/**
 * 报告广告点击
 */
public class CmdReportAdClick {

    public static void post(Context context, int type, String key) {
        Log.i("CmdReportAdClick", "CmdReportAdClick.post(): ");
        ConfigManager config = ConfigManager.getInstance(context);

        String userId = config.getUserId();

        AdviewClickData data = new AdviewClickData();
        data.type = type;
        // The caller's key is stored in the info field, not in a field named key.
        data.info = key;
        data.userId = userId;
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                NetworkManager.CMD_REPORT_ADVIEW_CLICK,
                jsonStr,
                new ReportAdClickHandler());
    }
}
