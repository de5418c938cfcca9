/*
 * Processes the reply to a fish gain report and then hands the server code to an optional
 * NetCmdResultRunnable. Code 0 stores the server's update time, marks player data as sent and
 * saves the configuration. Code 9 first starts a synchronous restore from the server. Unlike
 * ReportFishGainHandler, it never touches gear data. On a transport failure it only logs, so the
 * runnable is not called.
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

final class ReportFishGainRunnableHandler implements NetCmdResponseHandler {


    final DataManager dataManager;
    final NetCmdResultRunnable runnable;
    final Context context;

    ReportFishGainRunnableHandler(DataManager dataManager, NetCmdResultRunnable runnable,
                                  Context context) {
        this.dataManager = dataManager;
        this.runnable = runnable;
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String resp) {
        Log.i("CmdReportFishGain", String.format("response: %s", resp));
        ResponseData<ResponseReportFishGain> response = JSON.parseObject(resp, new ReportFishGainRunnableTypeRef(this));
        if (response.code == 0) {
            Log.i("CmdReportFishGain", String.format("upateTime: %d", response.data.updateTime));
            dataManager.setUpdateTime(response.data.updateTime);
            dataManager.setDataSend(true);
            dataManager.saveCfg();

            // The runnable runs after saveCfg, and on this branch it always receives 0.
            if (runnable != null) {
                runnable.run(response.code);
            }
        } else {
            Log.i("CmdReportFishGain", String.format("Network post FAILED. result: %d", response.code));
            switch (response.code) {
                case 9:
                    Log.i("CmdReportFishGain", "Force restore data from server");
                    CmdRestoreFishGain.postSync(context, null);
                    break;
            }
            // The runnable gets the raw server code, for example 9, and for that code the restore
            // request has already been issued.
            if (runnable != null) {
                runnable.run(response.code);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // The runnable is not called here, so a caller waiting on it gets no result for a
        // transport failure.
        Log.i("CmdReportFishGain", String.format("CMD_REPORT_FISH_GAIN execute failed. statusCode: %d, response: %s", statusCode, responseString));
    }
}
