/*
 * Wraps one pond id in a QueryPondData and posts it as JSON under the pond-user-count command;
 * PondUserCountResponseHandler passes the parsed count to the listener.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.data.PondUserCount;
import velnelia.fishgame.network.request.QueryPondData;

/**
 * 查询水域中的玩家人数
 */
public class CmdQueryPondUserCount {

    public static void post(Context context, int pondId, OnQueryPondUserCountListener listener) {
        // Reuses the request type of the pond user list query, but only pondId is filled in here.
        QueryPondData data = new QueryPondData();
        data.pondId = pondId;
        NetCmdExecutor.request(context, NetworkManager.CMD_QUERY_POND_USER_COUNT, JSON.toJSONString(data), new PondUserCountResponseHandler(listener));
    }

    public interface OnQueryPondUserCountListener {
        //查询完成 resp 水域玩家人数
        void onQueryDone(PondUserCount resp);
    }
}
