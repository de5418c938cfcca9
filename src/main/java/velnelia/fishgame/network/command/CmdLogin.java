/*
 * Sends login data and tells the listener whether the login succeeded or which error code came
 * back.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.request.LoginData;

/**
 * 用户登录
 */
public class CmdLogin {

    public static void post(Context context, LoginData data, OnQueryDoneListener listener) {
        // The whole LoginData object is serialized by fastjson as the request body.
        NetCmdExecutor.request(context, NetworkManager.CMD_LOGIN, JSON.toJSONString(data), new LoginHandler(listener));
    }

    public interface OnQueryDoneListener {
        //查询完成
        void onQueryDone();

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
