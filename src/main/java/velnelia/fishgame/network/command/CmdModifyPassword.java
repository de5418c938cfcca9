/*
 * Sends a password change built from ModifyPasswordData. It can go through NetCmdExecutor.request
 * or requestSync, and the listener is told of success or an error code.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.request.ModifyPasswordData;

/**
 * 修改密码
 */
public class CmdModifyPassword {

    public static void post(Context context, ModifyPasswordData data, OnQueryDoneListener listener) {
        NetCmdExecutor.request(context, NetworkManager.CMD_MODIFY_PASSWORD, JSON.toJSONString(data), new ModifyPasswordHandler(listener));
    }

    public static void postSync(Context context, ModifyPasswordData data, OnQueryDoneListener listener) {
        // Same body and handler type as post; only the executor method differs, so callers get the
        // same callbacks either way.
        NetCmdExecutor.requestSync(context, NetworkManager.CMD_MODIFY_PASSWORD, JSON.toJSONString(data), new ModifyPasswordHandler(listener));
    }

    public interface OnQueryDoneListener {
        //查询完成
        void onQueryDone();

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
