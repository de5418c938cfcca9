/*
 * Retrieves the weekly leaderboard for one site, sending the site id as text in a StringJsonData
 * under CMD_QUERY_WEEK_SORT. post is asynchronous through WeekSortQueryHandler. postDirect blocks
 * and returns the parsed WeekDataBO.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;
import velnelia.fishgame.network.data.WeekDataBO;

/**
 * 获取周排行
 */
public class CmdQueryWeekSort {
    private static final String TAG = "CmdQueryWeekSort";

    public static void post(Context context, int siteId, OnQueryDoneListener listener) {
        StringJsonData data = new StringJsonData();
        data.data = Integer.toString(siteId);
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                NetworkManager.CMD_QUERY_WEEK_SORT,
                jsonStr,
                new WeekSortQueryHandler(listener));
    }

    /**
     * Blocks until the reply body is returned. It returns null for an empty body, a null parse
     * result or a nonzero code, and otherwise returns response.data as parsed.
     */
    public static WeekDataBO postDirect(Context context, int siteId) {
        StringJsonData data = new StringJsonData();
        data.data = Integer.toString(siteId);
        String jsonStr = JSON.toJSONString(data);

        String responseStr = NetCmdExecutor.postDirect(context, NetworkManager.CMD_QUERY_WEEK_SORT, jsonStr);
        if (TextUtils.isEmpty(responseStr)) {
            return null;
        }

        // WeekDataBOTypeRef supplies the full generic type, so fastjson builds a WeekDataBO for
        // the data field rather than a generic map.
        ResponseData<WeekDataBO> response = JSON.parseObject(responseStr, new WeekDataBOTypeRef());
        if (null == response) {
            Log.i(TAG, "Request failed: response is null");
            return null;
        } else {
            if (response.code != 0) {
                Log.i(TAG, String.format("Request failed: %s", response.message));
                return null;
            } else {
                // With code 0 this returns whatever the data field parsed to, which is null if the
                // reply carried no data.
                return response.data;
            }
        }
    }

    public interface OnQueryDoneListener {
        //查询完成 weekData 周排行数据
        void onQueryDone(WeekDataBO weekData);

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
