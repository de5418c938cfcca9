/*
 * Handles the server reply to a fish-gain report. The JSON body is parsed into a typed response
 * wrapper. Code 0 stores the server's update time, marks local data as sent and saves the config.
 * Code 9 starts a synchronous restore from the server. A failed request is only logged.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.ResponseReportFishGain;

final class FishGainPostHandler implements NetCmdResponseHandler {
    final DataManager manager;
    final Context context;

    FishGainPostHandler(DataManager mgr, Context ctx) {
        manager = mgr;
        context = ctx;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Log.i("CmdReportFishGain", String.format("response: %s", responseString));
        // A TypeReference subclass is passed instead of a Class so that fastjson keeps the generic
        // ResponseReportFishGain type and response.data gets typed fields.
        ResponseData<ResponseReportFishGain> response = JSON.parseObject(responseString, new FishGainPostTypeReference(this));
        if (response.code == 0) {
            Log.i("CmdReportFishGain", String.format("upateTime: %d", response.data.updateTime));
            manager.setUpdateTime(response.data.updateTime);
            manager.setDataSend(true);
            manager.saveCfg();

        } else {
            Log.i("CmdReportFishGain", String.format("Network post FAILED. result: %d", response.code));
            // Only code 9 leads to an action. Every other nonzero code is logged and then dropped,
            // and the data-sent flag and update time are not touched.
            switch (response.code) {
            case 9:
                Log.i("CmdReportFishGain", "Force restore data from server");
                CmdRestoreFishGain.postSync(context, null);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
        Log.i("CmdReportFishGain", String.format("CMD_REPORT_FISH_GAIN execute failed. statusCode: %d, response: %s", statusCode, responseString));
    }
}
