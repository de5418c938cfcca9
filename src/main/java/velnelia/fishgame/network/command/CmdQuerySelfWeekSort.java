/*
 * Asks the server for the current user's weekly rank in one of two ways. post is asynchronous: it
 * hands the reply to SelfWeekSortResponseHandler, which reports to an OnQueryDoneListener.
 * postDirect blocks and returns the rank itself. Both send the same body: a UserIdData holding the
 * user id from ConfigManager, serialised by fastjson under CMD_QUERY_SELF_WEEK_SORT.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.StringJsonData;
import velnelia.fishgame.network.request.UserIdData;

/**
 * 获取自己的周排名
 */
public class CmdQuerySelfWeekSort {
    private static final String TAG = "CmdQuerySelfWeekSort";

    public static void post(Context context, OnQueryDoneListener listener) {
        ConfigManager config = ConfigManager.getInstance(context);

        UserIdData data = new UserIdData();
        data.userId = config.getUserId();
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                NetworkManager.CMD_QUERY_SELF_WEEK_SORT,
                jsonStr,
                new SelfWeekSortResponseHandler(listener));
    }

    /**
     * Blocks until NetCmdExecutor.postDirect returns the reply body. It returns null for an empty
     * body, a null parse result, a nonzero code, or data that is not an integer, so callers must
     * null-check before unboxing.
     */
    public static Integer postDirect(Context context) {
        ConfigManager config = ConfigManager.getInstance(context);

        UserIdData data = new UserIdData();
        data.userId = config.getUserId();
        String jsonStr = JSON.toJSONString(data);

        String responseStr = NetCmdExecutor.postDirect(context, NetworkManager.CMD_QUERY_SELF_WEEK_SORT, jsonStr);
        if (TextUtils.isEmpty(responseStr)) {
            return null;
        }

        // The type token keeps the generic StringJsonData argument, so the rank arrives as text in
        // data.data.
        ResponseData<StringJsonData> response = JSON.parseObject(responseStr, new SelfWeekSortTypeToken());
        if (null == response) {
            Log.i(TAG, "Request failed: response is null");
            return null;
        } else {
            if (response.code != 0) {
                Log.i(TAG, String.format("Request failed: %s", response.message));
                return null;
            } else {
                Integer result = null;
                try {
                    // Any exception here, such as a null data object or text like "12a", leaves
                    // result null; "12" yields 12.
                    result = Integer.parseInt(response.data.data);
                } catch (Exception e) {
                }
                return result;
            }
        }
    }

    public interface OnQueryDoneListener {
        //查询完成 rank 排名
        void onQueryDone(int rank);

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
