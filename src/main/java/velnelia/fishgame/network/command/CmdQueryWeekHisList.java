/*
 * Fetches a summary list of past weekly leaderboards under CMD_QUERY_WEEKHIS_LIST with no request
 * body. WeekHisListQueryHandler delivers the parsed WeekHisData list or an error code to the
 * listener.
 */
package velnelia.fishgame.network.command;

import android.content.Context;

import java.util.List;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.data.WeekHisData;

/**
 * 查询周排行历史简单信息
 */
public class CmdQueryWeekHisList {

    public static void post(Context context, OnQueryDoneListener listener) {
        NetCmdExecutor.request(context,
                NetworkManager.CMD_QUERY_WEEKHIS_LIST,
                null,
                new WeekHisListQueryHandler(listener));
    }

    public interface OnQueryDoneListener {
        //查询完成 weekData 周排行历史信息
        void onQueryDone(List<WeekHisData> weekData);

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
