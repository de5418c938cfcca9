/*
 * Sends a caller-supplied QueryTourneyResult as JSON under CMD_QUERY_TOURNEY_RESULT, and
 * TourneyResultQueryHandler passes the parsed list back. The listener has no failure method, so
 * only a completed list can be reported through it.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;

import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.request.QueryTourneyResult;

/**
 * 查询比赛成绩
 */
public class CmdQueryTourneyResult {

    public static void post(Context context, QueryTourneyResult data, OnQueryDoneListener listener) {
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                NetworkManager.CMD_QUERY_TOURNEY_RESULT,
                jsonStr,
                new TourneyResultQueryHandler(listener));
    }

    public interface OnQueryDoneListener {
        void onQueryDone(List<TourneyResult> teamList);
    }
}
