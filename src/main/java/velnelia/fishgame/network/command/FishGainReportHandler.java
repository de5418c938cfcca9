/*
 * Processes the reply to a fish-gain report. The body is parsed with a type reference. On code 0
 * the returned update time is stored, the data is flagged as sent and the config is saved, in that
 * order. Code 9 calls CmdRestoreFishGain.postSync with a null callback. HTTP failures only write a
 * log line.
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

final class FishGainReportHandler implements NetCmdResponseHandler {
    final DataManager manager;
    final Context context;

    FishGainReportHandler(DataManager mgr, Context ctx) {
        manager = mgr;
        context = ctx;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Log.i("CmdReportFishGain", String.format("response: %s", responseString));
        // Without the TypeReference subclass, the nested ResponseReportFishGain type would be
        // erased and fastjson could not fill response.data as that class.
        ResponseData<ResponseReportFishGain> response = JSON.parseObject(responseString, new FishGainReportTypeReference(this));
        if (response.code == 0) {
            Log.i("CmdReportFishGain", String.format("upateTime: %d", response.data.updateTime));
            manager.setUpdateTime(response.data.updateTime);
            manager.setDataSend(true);
            manager.saveCfg();

        } else {
            Log.i("CmdReportFishGain", String.format("Network post FAILED. result: %d", response.code));
            // Example: a reply with code 9 logs twice and then runs the synchronous restore. A
            // reply with code 3 logs once and leaves all stored state unchanged.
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
