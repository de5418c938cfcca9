/*
 * Registers user details with the server under CMD_REGISTER_USER, sending a caller-filled
 * RegisterUserData as JSON. post is asynchronous and reports through RegisterUserResponseHandler
 * to the listener. postDirect blocks and returns a status code taken from a ResponseOnly reply.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.ResponseOnly;
import velnelia.fishgame.network.request.RegisterUserData;

/**
 * 注册用户信息
 */
public class CmdRegisterUser {

    public static void post(Context context, RegisterUserData data, OnQueryDoneListener listener) {
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                NetworkManager.CMD_REGISTER_USER,
                jsonStr,
                new RegisterUserResponseHandler(listener));
    }

    /**
     * Returns -1 when the body is empty or parses to null. Otherwise it returns the server's code,
     * with 0 meaning success; a reply of code 3 returns 3 and is logged first. Callers therefore
     * cannot tell a local -1 from a server code of -1.
     */
    public static int postDirect(Context context, RegisterUserData data) {
        String jsonStr = JSON.toJSONString(data);
        String responseStr = NetCmdExecutor.postDirect(context, NetworkManager.CMD_REGISTER_USER, jsonStr);

        if (TextUtils.isEmpty(responseStr)) {
            return -1;
        }

        // Only code and message are needed here, so the reply is parsed into the plain
        // ResponseOnly class without a type token.
        ResponseOnly response = JSON.parseObject(responseStr, ResponseOnly.class);
        if (null == response) {
            Log.i("CmdRegisterUser", "Request failed: response is null");
            return -1;
        } else {
            if (response.code != 0) {
                Log.i("CmdRegisterUser", String.format("Request failed: %s", response.message));
                return response.code;
            } else {
                return response.code;
            }
        }
    }

    public interface OnQueryDoneListener {
        //查询完成
        void onQueryDone();

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
