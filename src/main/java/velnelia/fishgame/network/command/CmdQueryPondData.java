/*
 * Posts a QueryPondData as JSON under the pond-user query command; PondListResponseHandler turns
 * the answer into a list for the listener.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.data.PondUserData;
import velnelia.fishgame.network.request.QueryPondData;

/**
 * 查询水域中所有玩家的信息
 */
public class CmdQueryPondData {

    public static void post(Context context, QueryPondData data, OnQueryPondListener listener) {
        NetCmdExecutor.request(context, NetworkManager.CMD_QUERY_POND_USER, JSON.toJSONString(data), new PondListResponseHandler(listener));
    }

    /**
     * Only success is reported here; the interface has no failure callback.
     */
    public interface OnQueryPondListener {
        //查询完成 data 水域玩家列表
        void onQueryDone(List<PondUserData> data);
    }
}
