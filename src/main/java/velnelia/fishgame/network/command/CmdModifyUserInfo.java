/*
 * Sends the given UserBaseInfo, serialized to JSON, under the modify-user-info command;
 * ModifyUserInfoHandler, built around the listener, handles the server's answer.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.game.data.UserBaseInfo;

/**
 * 修改用户信息
 */
public class CmdModifyUserInfo {

    public static void post(Context context, UserBaseInfo data, OnQueryDoneListener listener) {
        NetCmdExecutor.request(context, NetworkManager.CMD_MODIFY_USER_INFO, JSON.toJSONString(data), new ModifyUserInfoHandler(listener));
    }

    /**
     * The listener gets either onQueryDone or onQueryFailed with the server's error code; neither
     * callback carries any data.
     */
    public interface OnQueryDoneListener {
        //查询完成
        void onQueryDone();

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
