/*
 * Reports a detected cheat of the given type and description, adding the user id and user name
 * read from ConfigManager. It sends the resulting CheaterData under CMD_REPORT_CHEATER.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.request.CheaterData;

/**
 * 报告作弊类型
 */
public class CmdReportCheater {

    public static void post(Context context, int cheatType, String cheatDesc) {
        Log.i("CmdReportCheater", "CmdReportCheater.post(): ");
        ConfigManager config = ConfigManager.getInstance(context);

        String userId = config.getUserId();
        String userName = config.getUserName();

        CheaterData data = new CheaterData();
        data.type = cheatType;
        data.desc = cheatDesc;
        data.userId = userId;
        data.name = userName;
        String jsonStr = JSON.toJSONString(data);
        // The caller gets no callback. The reply goes to CheaterFlagSaveHandler, which is built
        // with the context, unlike the other report handlers here, which take no arguments.
        NetCmdExecutor.request(context,
                NetworkManager.CMD_REPORT_CHEATER,
                jsonStr,
                new CheaterFlagSaveHandler(context));
    }
}
