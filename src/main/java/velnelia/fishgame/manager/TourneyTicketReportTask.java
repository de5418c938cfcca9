/*
 * Runs on a worker thread after a tourney ticket purchase and posts the fish-gain report
 * synchronously, but only when data has not been sent yet and passes dataIsValid.
 */
package velnelia.fishgame.manager;

import android.support.v4.app.FragmentActivity;

import velnelia.fishgame.network.command.CmdReportFishGain;

final class TourneyTicketReportTask implements Runnable {
    final DataManager dataManager;
    final FragmentActivity activity;

    TourneyTicketReportTask(DataManager dataManager, FragmentActivity activity) {
        this.dataManager = dataManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!dataManager.isDataSend()) {
            if (dataManager.dataIsValid("TourneyManager.buyTicket")) {
                // 报告钓鱼成绩
                CmdReportFishGain.postSync(activity);
            }
        }
    }
}
