/*
 * Gets the server's current time. post reports it through a listener, and postDirect waits and
 * returns it.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

/**
 * 获取服务器时间
 */
public class CmdGetServerTime {

    public static void post(Context context, OnQueryDoneListener listener) {
        // The command is the literal 1034, with no body.
        NetCmdExecutor.request(context, 1034, null, new ServerTimeHandler(listener));
    }

    /**
     * Waits for the reply. Returns the server time in ms, or null on any failure.
     */
    public static Long postDirect(Context context) {
        String responseStr = NetCmdExecutor.postDirect(context, 1034, null);
        if (TextUtils.isEmpty(responseStr)) {
            return null;
        }
        // The time comes back as a string inside StringJsonData and is parsed as a long below.
        ResponseData<StringJsonData> response = JSON.parseObject(responseStr, new ServerTimeResponseTypeRef());
        try {
            // A parse error or a null reply or data is caught and returns null. A reply of "1500"
            // gives 1500L.
            return response.code != 0 ? null : Long.parseLong(response.data.data);
        } catch (Exception e) {
            return null;
        }
    }

    public interface OnQueryDoneListener {
        //查询完成 serverTime 服务器时间
        void onQueryDone(long serverTime);

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
