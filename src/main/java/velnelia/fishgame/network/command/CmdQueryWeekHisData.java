/*
 * Requests one past week's leaderboard under CMD_QUERY_WEEKHIS_DATA, keyed by that week's start
 * time. WeekHisDataQueryHandler turns the reply into a PlayerInfo list for the listener.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;

import velnelia.fishgame.data.PlayerInfo;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.data.StringJsonData;

/**
 * 查询周排行历史数据
 */
public class CmdQueryWeekHisData {

    public static void post(Context context, long startTime, OnQueryDoneListener listener) {
        StringJsonData data = new StringJsonData();
        // The start time is sent as decimal text, so 123456789 becomes "123456789" in the data
        // field. The server must receive exactly the value that identifies the week.
        data.data = Long.toString(startTime);
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                NetworkManager.CMD_QUERY_WEEKHIS_DATA,
                jsonStr,
                new WeekHisDataQueryHandler(listener));
    }

    public interface OnQueryDoneListener {
        //查询完成 players 玩家排行榜
        void onQueryDone(List<PlayerInfo> players);

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
