/*
 * Background thread that loads the weekly ranking into the week fragment and reports the outcome
 * through the fragment's handler. It makes up to three attempts, syncing local fish-gain data
 * first when it has not been sent, and waits 500 ms after each failed attempt. On success it
 * copies sponsor info and winner words from the result and posts what 0; otherwise it clears them
 * and posts what 1.
 */
package velnelia.fishgame.ui.tourney;

import android.os.Message;

import velnelia.fishgame.network.command.CmdQueryWeekSort;
import velnelia.fishgame.network.command.CmdReportFishGain;

class WeekSortThread extends Thread {
    /**
     * Sort type sent with the week query; it is 3 unless the two-argument constructor sets another
     * value.
     */
    private int sortType = 3;
    final TourneyWeekFragment fragment;

    public WeekSortThread(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    public WeekSortThread(TourneyWeekFragment fragment, int type) {
        this.fragment = fragment;
        this.sortType = type;
    }

    @Override
    public void run() {
        // Cleared first, so a result left from an earlier run cannot count as success.
        fragment.weekData = null;
        for (int i = 0; i < 3; i++) {// 可能发生异常，多做几次
            try {
                if (!fragment.dataManager.isDataSend()
                        && fragment.dataManager.dataIsValid("TourneyWeekFragment.QueryThread")
                        && fragment.getActivity() != null) {
                    // 本地记录渔获信息与服务器不一致则同步一次
                    CmdReportFishGain.postSync(fragment.getActivity());
                }
                // The query runs only once the data is marked sent. If the sync above did not
                // achieve that, the attempt counts as failed and is retried.
                if (fragment.dataManager.isDataSend() && fragment.getActivity() != null) {
                    fragment.weekData = CmdQueryWeekSort.postDirect(fragment.getActivity(), sortType);
                }
                if (fragment.weekData != null) {
                    break;// 信息完整，停止重试。
                } else {
                    // The sleep also follows the third failed attempt, so a full failure waits
                    // about 1.5 s in total before message 1 is posted.
                    Thread.sleep(500);
                }
            } catch (Exception e) {
                // An exception resets the result and waits the same 500 ms; an interrupt during
                // that wait is ignored and the loop continues.
                fragment.weekData = null;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                }
            }
        }
        // Sponsor info and winner words are set before the message is sent, so the handler's
        // refill reads the updated fields in both outcomes.
        if (fragment.weekData == null) {
            fragment.sponsorInfos = null;
            fragment.winnerWords = null;
            // 返回值为空。
            Message message = fragment.weekDataCallback.obtainMessage();
            message.what = 1;
            fragment.weekDataCallback.sendMessage(message);
        } else {
            fragment.sponsorInfos = fragment.weekData.getSponsorInfo();
            fragment.winnerWords = fragment.weekData.getWinnerWords();
            // 查询成功。
            Message message = fragment.weekDataCallback.obtainMessage();
            message.what = 0;
            fragment.weekDataCallback.sendMessage(message);
        }
    }
}
