/*
 * Reports entering a fishing spot by sending a caller-filled EnterPondData under
 * CMD_REPORT_ENTER_POND, with ReportEnterPondHandler taking the reply.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.request.EnterPondData;

/**
 * 报告进入钓鱼点
 */
public class CmdReportEnterPond {

    public static void post(Context context, EnterPondData data) {
        // data.toString() is called before serialisation, so a null data throws here before any
        // request is made.
        Log.i("CmdReportEnterPond", "CmdReportEnterPond.post(): " + data.toString());
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                NetworkManager.CMD_REPORT_ENTER_POND,
                jsonStr,
                new ReportEnterPondHandler());
    }
}
