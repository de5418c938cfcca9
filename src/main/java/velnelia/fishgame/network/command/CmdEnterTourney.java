/*
 * Signs up for a tourney by invite code. post goes through NetCmdExecutor.request, and postSync
 * goes through requestSync with a list-handling handler. Both send the same JSON body, and both
 * report the matching tourneys to one listener type.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.data.StringJsonData;

/**
 * 按邀请码报名比赛
 */
public class CmdEnterTourney {

    public static void post(Context context, int inviteCode, OnQueryTourneyListener listener) {
        NetCmdExecutor.request(context, NetworkManager.CMD_ENTER_TOURNEY, toJson(inviteCode), new EnterTourneyHandler(listener));
    }

    public static void postSync(Context context, int inviteCode, OnQueryTourneyListener listener) {
        // Unlike post, this uses EnterTourneyListHandler, although the listener gets the same
        // callback.
        NetCmdExecutor.requestSync(context, NetworkManager.CMD_ENTER_TOURNEY, toJson(inviteCode), new EnterTourneyListHandler(listener));
    }

    private static String toJson(int inviteCode) {
        StringJsonData data = new StringJsonData();
        // The code is sent as a string; for example, 1234 becomes {"data":"1234"}.
        data.data = Integer.toString(inviteCode);
        return JSON.toJSONString(data);
    }

    public interface OnQueryTourneyListener {
        //查询完成 tourneys 比赛列表，网络失败或服务器返回错误码时为null
        void onQueryDone(List<Tourney> tourneys);
    }
}
