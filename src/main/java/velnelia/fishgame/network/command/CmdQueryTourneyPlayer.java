/*
 * Asks for the players in one tournament under CMD_QUERY_TOURNEY_PLAYER.
 * TourneyResultResponseHandler turns the reply into TourneyResult entries for the listener.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;

import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.data.StringJsonData;

/**
 * 查询指定比赛参与玩家信息
 */
public class CmdQueryTourneyPlayer {

    public static void post(Context context, int tourneyId, OnQueryDoneListener listener) {
        StringJsonData data = new StringJsonData();
        // The id is sent as decimal text in the data field; for example, tournament 42 goes out as
        // the string "42".
        data.data = Integer.toString(tourneyId);
        String jsonStr = JSON.toJSONString(data);

        NetCmdExecutor.request(context,
                NetworkManager.CMD_QUERY_TOURNEY_PLAYER,
                jsonStr,
                new TourneyResultResponseHandler(listener));
    }

    public interface OnQueryDoneListener {
        //查询完成 players 参赛玩家数据
        void onQueryDone(List<TourneyResult> players);

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
