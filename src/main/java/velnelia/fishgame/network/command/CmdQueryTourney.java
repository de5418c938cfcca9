/*
 * Serialises a caller-built QueryTourneyData with fastjson and sends it as CMD_QUERY_TOURNEY, with
 * TourneyResponseHandler delivering the tournament list. The listener declares only a success
 * method, so it has no separate failure callback.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.request.QueryTourneyData;

/**
 * 查询比赛信息
 */
public class CmdQueryTourney {

    public static void post(Context context, QueryTourneyData data, OnQueryTourneyListener listener) {
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context, NetworkManager.CMD_QUERY_TOURNEY, jsonStr, new TourneyResponseHandler(listener));
    }

    public interface OnQueryTourneyListener {
        //查询完成，返回比赛场次数据
        void onQueryDone(List<Tourney> tourneyList);
    }
}
