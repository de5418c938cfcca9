/*
 * Runnable that posts the fish-gain report through CmdReportFishGain.postSync, but skips it when
 * DataManager says the data was already sent or fails its validity check.
 */
package velnelia.fishgame.manager;

import android.app.Activity;

import velnelia.fishgame.network.command.CmdReportFishGain;

final class DataSendTask implements Runnable {
    final DataManager dataManager;
    final Activity activity;

    DataSendTask(DataManager dataManager, Activity activity) {
        this.dataManager = dataManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        // 发送收益
        if (dataManager.isDataSend()
                || !dataManager.dataIsValid("TourneyManager.buyTicket"))
            return;
        CmdReportFishGain.postSync(activity);
    }
}
