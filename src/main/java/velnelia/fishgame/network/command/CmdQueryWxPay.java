/*
 * Requests the key parameters of a WeChat Pay order. It serialises the caller's QueryWeixinPayData
 * and sends it under the literal command code 1009. The reply goes to ResultOnlyRunnableHandler,
 * which wraps the caller's NetCmdResultRunnable.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.request.QueryWeixinPayData;

/**
 * 查询微信支付订单关键参数
 */
public class CmdQueryWxPay {

    public static final int SUCCESS = 0;
    public static final int FAILED = 1;
    public static final int ERROR_NETWORK = -1;

    /**
     * The data argument goes straight to fastjson, and the runnable is passed on unchanged to the
     * handler.
     */
    public static void post(Context context, QueryWeixinPayData data, NetCmdResultRunnable runnable) {
        Log.i("CmdQueryWxPay", "CmdQueryWxPay.post(): ");
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                1009,
                jsonStr,
                new ResultOnlyRunnableHandler(runnable));
    }
}
