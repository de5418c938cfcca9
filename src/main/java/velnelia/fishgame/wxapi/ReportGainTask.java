/*
 * Sends the fish gain through CmdReportFishGain.postSync, but only while the data manager has
 * unsent, valid data.
 */
package velnelia.fishgame.wxapi;

import velnelia.fishgame.network.command.CmdReportFishGain;

final class ReportGainTask implements Runnable {
    final WXPayEntryActivity activity;

    ReportGainTask(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.dataManager.isDataSend() && activity.dataManager.dataIsValid("WXPayEntryActivity.onResp")) {
            CmdReportFishGain.postSync(activity);
            // A second check after postSync; still unsent means the report failed, so a toast is
            // queued on the UI thread.
            if (!activity.dataManager.isDataSend()) {
                activity.runOnUiThread(new ShowToastTask(this));//数据发送失败时显示提示
            }
        }
    }
}
