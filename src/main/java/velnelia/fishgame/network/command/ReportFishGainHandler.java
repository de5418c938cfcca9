/*
 * Processes the server's reply to a fish gain report. Code 0 stores the server's update time,
 * marks both player data and gear data as sent, and saves each of them. Code 9 starts a
 * synchronous restore of fish gain data from the server. Other codes and transport failures are
 * only logged and leave the sent flags as they were.
 */
package velnelia.fishgame.network.command;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.manager.GearManager;
import velnelia.fishgame.network.NetCmdResponseHandler;
import velnelia.fishgame.network.ResponseData;
import velnelia.fishgame.network.data.ResponseReportFishGain;

final class ReportFishGainHandler implements NetCmdResponseHandler {


    /**
     * Both managers come from the caller and are changed together on success.
     */
    final DataManager dataManager;
    final GearManager gearManager;
    final Context context;

    ReportFishGainHandler(DataManager dataManager, GearManager gearManager, Context context) {
        this.dataManager = dataManager;
        this.gearManager = gearManager;
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        Log.i("CmdReportFishGain", String.format("response: %s", resp));
        // The TypeRef subclass keeps the full generic type, so fastjson builds data as a
        // ResponseReportFishGain rather than a plain JSON object.
        ResponseData<ResponseReportFishGain> response = JSON.parseObject(resp, new ReportFishGainTypeRef(this));
        if (response.code == 0) {
            Log.i("CmdReportFishGain", String.format("upateTime: %d", response.data.updateTime));
            // The update time is taken from the server reply and stored before the sent flag is
            // set and before saveCfg runs.
            dataManager.setUpdateTime(response.data.updateTime);
            dataManager.setDataSend(true);
            dataManager.saveCfg();
            gearManager.setDataSend(true);
            gearManager.saveMyGearData();
        } else {
            Log.i("CmdReportFishGain", String.format("Network post FAILED. result: %d", response.code));
            // Only code 9 has its own action. Any other nonzero code falls through the switch with
            // just the log line above.
            switch (response.code) {
                case 9:
                    Log.i("CmdReportFishGain", "Force restore data from server");
                    CmdRestoreFishGain.postSync(context, null);
                    break;
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A transport failure is only logged. Nothing is marked as sent and no restore is started.
        Log.i("CmdReportFishGain", String.format("CMD_REPORT_FISH_GAIN execute failed. statusCode: %d, response: %s", statusCode, responseString));
    }
}
