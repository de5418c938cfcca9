/*
 * Requests the leaderboard under CMD_QUERY_SORT with a null body, so no parameters are sent.
 * SortResponseHandler parses the reply and calls the OnQueryDoneListener.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import velnelia.fishgame.data.SortResultBO;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;

/**
 * 查询排行榜
 */
public class CmdQuerySort {

    public static void post(Context context, OnQueryDoneListener listener) {
        NetCmdExecutor.request(context,
                NetworkManager.CMD_QUERY_SORT,
                null,
                new SortResponseHandler(listener));
    }

    public interface OnQueryDoneListener {
        //查询完成 sort 排行榜数据
        void onQueryDone(SortResultBO sort);

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
