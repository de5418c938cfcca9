/*
 * Fetches signature data for an order by sending a caller-built StringJsonData under the literal
 * command code 1010. Both methods wrap the caller's NetCmdResponseRunnable in a
 * StringJsonResponseHandler. post uses NetCmdExecutor.request and postSync uses requestSync.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.data.StringJsonData;

/**
 * 查询订单签名信息
 */
public class CmdQueryWxPaySign {

    public static final int SUCCESS = 0;
    public static final int FAILED = 1;
    public static final int ERROR_NETWORK = -1;

    public static void post(Context context, StringJsonData data, NetCmdResponseRunnable runnable) {
        Log.i("CmdQueryWxPaySign", "CmdQueryWxPaySign.post(): ");
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                1010,
                jsonStr,
                new StringJsonResponseHandler(runnable));
    }

    /**
     * Apart from the executor method, this matches post, minus the log line.
     */
    public static void postSync(Context context, StringJsonData data, NetCmdResponseRunnable runnable) {
        NetCmdExecutor.requestSync(context, 1010, JSON.toJSONString(data), new StringJsonResponseHandler(runnable));
    }
}
