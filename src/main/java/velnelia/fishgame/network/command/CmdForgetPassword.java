/*
 * Sends a password-reset request built from ModifyPasswordData. ForgetPasswordHandler reports
 * either success or an error code to the listener.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.request.ModifyPasswordData;

/**
 * 找回密码：userId为手机号
 */
public class CmdForgetPassword {

    public static void post(Context context, ModifyPasswordData data, OnQueryDoneListener listener) {
        // The whole ModifyPasswordData object is serialized by fastjson as the body.
        NetCmdExecutor.request(context, NetworkManager.CMD_FORGET_PASSWORD, JSON.toJSONString(data), new ForgetPasswordHandler(listener));
    }

    public interface OnQueryDoneListener {
        //查询完成
        void onQueryDone();

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
