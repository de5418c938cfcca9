/*
 * Sends a MaxFishBO record to the server under CMD_REPORT_MAX_FISH, serialized as JSON with
 * fastjson. post hands the listener to a ReportMaxFishHandler through NetCmdExecutor.request.
 * postDirect calls NetCmdExecutor.postDirect, parses the returned body and turns it into an int
 * status.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import velnelia.fishgame.data.MaxFishBO;
import velnelia.fishgame.network.NetCmdExecutor;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.ResponseOnly;

public class CmdReportMaxFish {

    public static void post(Context context, MaxFishBO maxFish, CmdReportMaxFish.OnQueryDoneListener listener) {
        String params = JSON.toJSONString(maxFish);
        NetCmdExecutor.request(
                context,
                NetworkManager.CMD_REPORT_MAX_FISH,
                params,
                new ReportMaxFishHandler(listener));
    }

    /**
     * Returns -1 when the body is null or empty or parses to null, and otherwise the server code,
     * which is 0 on success. For example, a body of {"code":5,"message":"busy"} logs "busy" and
     * returns 5.
     */
    public static int postDirect(Context context, MaxFishBO maxFish) {
        String params = JSON.toJSONString(maxFish);
        String result = NetCmdExecutor.postDirect(
                context,
                NetworkManager.CMD_REPORT_MAX_FISH,
                params);
        if (TextUtils.isEmpty(result)) {
            return -1;
        }
        ResponseOnly response = JSON.parseObject(result, ResponseOnly.class);
        if (response == null) {
            Log.i("CmdReportMaxFish", "Request failed: response is null");
            return -1;
        } else if (response.code != 0) {
            Log.i("CmdReportMaxFish", String.format("Request failed: %s", response.message));
            return response.code;
        } else {
            return response.code;
        }
    }

    /**
     * Callback pair for post; onQueryFailed receives an int code.
     */
    public interface OnQueryDoneListener {

        void onQueryDone();

        void onQueryFailed(int code);
    }
}
