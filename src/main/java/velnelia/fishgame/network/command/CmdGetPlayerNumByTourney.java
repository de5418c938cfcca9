/*
 * Gets the number of players in a tourney. post reports it through a listener, and postDirect
 * waits and returns it.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;

/**
 * 查询比赛玩家人数
 */
public class CmdGetPlayerNumByTourney {

    public static void post(Context context, int tourneyId, OnQueryDoneListener listener) {
        // The tourney id is sent the same way as in postDirect, through toJson.
        NetCmdExecutor.request(context, NetworkManager.CMD_GET_PLAYERNUM_BY_TOURNEY, toJson(tourneyId), new PlayerNumHandler(listener));
    }

    /**
     * Waits for the reply. Returns the number of players, or null on any failure.
     */
    public static Integer postDirect(Context context, int tourneyId) {
        String responseStr = NetCmdExecutor.postDirect(context, NetworkManager.CMD_GET_PLAYERNUM_BY_TOURNEY, toJson(tourneyId));
        if (TextUtils.isEmpty(responseStr)) {
            return null;
        }
        // The count comes back as a string inside StringJsonData, so it needs a second parse.
        ResponseData<StringJsonData> response = JSON.parseObject(responseStr, new PlayerNumResponseTypeRef());
        try {
            // The catch turns a null reply, null data or a non-numeric string into null. For
            // example, "12" gives 12 and "abc" gives null.
            return response.code != 0 ? null : Integer.parseInt(response.data.data);
        } catch (Exception e) {
            return null;
        }
    }

    private static String toJson(int tourneyId) {
        StringJsonData data = new StringJsonData();
        // For example, tourney 7 becomes {"data":"7"}.
        data.data = Integer.toString(tourneyId);
        return JSON.toJSONString(data);
    }

    public interface OnQueryDoneListener {
        //查询完成 num 玩家人数
        void onQueryDone(int num);

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
