/*
 * Fetches the current user's award for one tournament. post is asynchronous and goes through
 * TourneyAwardResponseHandler to an OnQueryDoneListener. postDirect is a blocking call that
 * returns the amount. Both build a QueryTourneyAwardData from the given tourneyId plus the user id
 * held by ConfigManager, then send it as JSON under CMD_QUERY_TOURNEY_AWARD.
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
import velnelia.fishgame.network.request.QueryTourneyAwardData;

/**
 * 查询比赛奖励
 */
public class CmdQueryTourneyAward {
    private static final String TAG = "CmdQueryTourneyAward";

    public static void post(Context context, int tourneyId, OnQueryDoneListener listener) {
        ConfigManager config = ConfigManager.getInstance(context);

        QueryTourneyAwardData data = new QueryTourneyAwardData();
        data.tourneyId = tourneyId;
        data.userId = config.getUserId();
        String jsonStr = JSON.toJSONString(data);
        NetCmdExecutor.request(context,
                NetworkManager.CMD_QUERY_TOURNEY_AWARD,
                jsonStr,
                new TourneyAwardResponseHandler(listener));
    }

    /**
     * Runs on the calling thread until the body comes back. It yields null when the body is empty,
     * the parse gives null, the code is nonzero, or the data text is not an integer. Otherwise it
     * yields the parsed award, so callers must check for null.
     */
    public static Integer postDirect(Context context, int tourneyId) {
        ConfigManager config = ConfigManager.getInstance(context);

        QueryTourneyAwardData data = new QueryTourneyAwardData();
        data.tourneyId = tourneyId;
        data.userId = config.getUserId();
        String jsonStr = JSON.toJSONString(data);
        String responseStr = NetCmdExecutor.postDirect(context, NetworkManager.CMD_QUERY_TOURNEY_AWARD, jsonStr);
        if (TextUtils.isEmpty(responseStr)) {
            return null;
        }

        // Parsing through TourneyAwardTypeToken keeps the StringJsonData type argument, so the
        // award is read as a string from data.data.
        ResponseData<StringJsonData> response = JSON.parseObject(responseStr, new TourneyAwardTypeToken());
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
                    // Parsing "500" yields 500. A null data object or non-numeric text throws, and
                    // the empty catch leaves result null.
                    result = Integer.parseInt(response.data.data);
                } catch (Exception e) {
                }
                return result;
            }
        }
    }

    /**
     * post hands this listener to TourneyAwardResponseHandler, which decides which of the two
     * methods is called.
     */
    public interface OnQueryDoneListener {
        //查询完成 award 奖励金额
        void onQueryDone(int award);

        //查询失败 errorCode 错误代码
        void onQueryFailed(int errorCode);
    }
}
