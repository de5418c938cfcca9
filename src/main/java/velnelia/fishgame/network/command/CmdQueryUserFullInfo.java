/*
 * Looks up a user's full profile by id, sending the id as the data field of a StringJsonData under
 * CMD_QUERY_USER_FULL_INFO. post goes through NetCmdExecutor.request with
 * UserFullInfoQueryHandler. postSync builds the same body but goes through
 * NetCmdExecutor.requestSync with UserFullInfoQueryHandlerAlt. Both report to an
 * OnQueryDoneListener.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.data.StringJsonData;
import velnelia.fishgame.network.data.UserInfo;

/**
 * 查询完整用户信息
 */
public class CmdQueryUserFullInfo {

    public static void post(Context context, String userId, OnQueryDoneListener listener) {
        StringJsonData data = new StringJsonData();
        data.data = userId;
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                NetworkManager.CMD_QUERY_USER_FULL_INFO,
                jsonStr,
                new UserFullInfoQueryHandler(listener));
    }

    /**
     * The body matches post exactly. Only the executor entry point and the handler class differ,
     * so changing the reply format means updating both handlers.
     */
    public static void postSync(Context context, String userId, OnQueryDoneListener listener) {
        StringJsonData data = new StringJsonData();
        data.data = userId;
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.requestSync(context,
                NetworkManager.CMD_QUERY_USER_FULL_INFO,
                jsonStr,
                new UserFullInfoQueryHandlerAlt(listener));
    }

    public interface OnQueryDoneListener {
        //查询完成 userInfo 完整用户数据
        void onQueryDone(UserInfo userInfo);

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
