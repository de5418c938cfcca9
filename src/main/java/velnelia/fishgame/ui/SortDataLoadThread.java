/*
 * Background loader for the ranking screen. It uploads the player's unsent catch data if that data
 * is valid, then fetches all rankings, trying up to three times. The result is left in
 * activity.sortResult, and only a status code is posted to the activity's handler: 1 for failure
 * or 2 for success.
 */
package velnelia.fishgame.ui;

import android.os.Message;

import velnelia.fishgame.network.command.CmdReportFishGain;

/**
 * @ClassName: SortDataLoadThread
 * @Description: 查询排行数据的线程
 */
class SortDataLoadThread extends Thread {
    final SortActivity activity;

    public SortDataLoadThread(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each failed try, whether a null result or an exception, sleeps 500 ms, so three misses
        // add about 1.5 s before failure is reported.
        for (int times = 0; times < 3; times++) {
            try {
                // 如果当前数据在服务器端不是最新的，且最新数据有效，则上交
                if (!activity.dataManager.isDataSend() && activity.dataManager.dataIsValid("SortActivity.QueryThread.run")) {
                    CmdReportFishGain.postSync(activity);
                }
                // 数据是最新的，则可以查询排行数据
                if (activity.dataManager.isDataSend()) {
                    activity.sortResult = activity.sortManager.getAllSort();
                }
                if (activity.sortResult == null) {
                    Thread.sleep(500);
                } else {
                    break;
                }
            } catch (Exception e) {
                // Cleared so that an exception counts as a failed try.
                activity.sortResult = null;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e1) {
                }
            }
        }
        if (activity.sortResult == null) {
            // null表示失败
            Message msg = new Message();
            msg.what = 1;
            activity.updateHandler.sendMessage(msg);
        } else {
            // 数据合法
            Message msg = new Message();
            msg.what = 2;
            activity.updateHandler.sendMessage(msg);
        }
    }
}
