/*
 * Runnable that reports entering a pond. It reads the data for the given pond index from the
 * activity's data manager and posts it with CmdReportEnterPond.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.network.command.CmdReportEnterPond;
import velnelia.fishgame.network.request.EnterPondData;

/**
 * 上报进入鱼塘
 */
class EnterPondReporter implements Runnable {

    private final SeeBobberGdxActivity activity;
    private final int pondIndex;

    EnterPondReporter(SeeBobberGdxActivity activity, int pondIndex) {
        this.activity = activity;
        this.pondIndex = pondIndex;
    }

    @Override
    public void run() {
        EnterPondData enterPondData = activity.dataManager.getCurPondData(pondIndex);
        // The command receives the application context rather than the activity.
        CmdReportEnterPond.post(activity.getApplicationContext(), enterPondData);
    }
}
