/*
 * Reports a finished tourney result to the server under CMD_REPORT_TOURNEY. post and postDirect
 * build the same ReportTourneyData through getReportTourneyData and send it as fastjson JSON. post
 * routes the reply to a ReportTourneyHandler that holds the listener; postDirect parses the
 * returned body itself and returns an int status.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.ResponseOnly;
import velnelia.fishgame.network.request.ReportTourneyData;

public class CmdReportTourney {

    public static void post(Context context, TourneyResult result, CmdReportTourney.OnQueryDoneListener listener) {
        NetCmdExecutor.request(
                context,
                NetworkManager.CMD_REPORT_TOURNEY,
                JSON.toJSONString(getReportTourneyData(context, result)),
                new ReportTourneyHandler(listener));
    }

    /**
     * Combines the tourney id, num and weight from the result with the user id and name read from
     * the ConfigManager singleton. The result must not be null, since its getter is called
     * directly.
     */
    public static ReportTourneyData getReportTourneyData(Context context, TourneyResult result) {
        ConfigManager configManager = ConfigManager.getInstance(context);
        ReportTourneyData data = new ReportTourneyData();
        data.tourneyId = result.getId();
        data.userId = configManager.getUserId();
        data.username = configManager.getUserName();
        data.num = result.num;
        data.weight = result.weight;
        return data;
    }

    /**
     * Returns -1 for a null or empty body, or for a body that parses to null. Otherwise it returns
     * the server code: 0 means success, and any other code is first logged with the server
     * message.
     */
    public static int postDirect(Context context, TourneyResult result) {
        String paramStr = JSON.toJSONString(getReportTourneyData(context, result));
        String resultStr = NetCmdExecutor.postDirect(context, NetworkManager.CMD_REPORT_TOURNEY, paramStr);
        if (TextUtils.isEmpty(resultStr))
            return -1;
        ResponseOnly response = JSON.parseObject(resultStr, ResponseOnly.class);
        if (response == null) {
            Log.i("CmdReportTourney", "Request failed: response is null");
            return -1;
        } else if (response.code != 0) {
            Log.i("CmdReportTourney", String.format("Request failed: %s", response.message));
            return response.code;
        } else {
            return response.code;
        }
    }

    public interface OnQueryDoneListener {

        void onQueryDone();

        void onQueryFailed(int code);
    }
}
