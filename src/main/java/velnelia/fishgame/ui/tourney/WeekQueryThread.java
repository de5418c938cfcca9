/*
 * Fetches the weekly ranking on a background thread and reports the result to the fragment's
 * handler. It makes up to three attempts. Each attempt first posts pending fish-gain data when the
 * data manager says it is unsent and valid, then requests the ranking only once the data has been
 * sent. The ranking, sponsor and winner-words fields of the fragment are written here and read on
 * the handler's thread after message 0 or 1 arrives.
 */
package velnelia.fishgame.ui.tourney;

import android.os.Message;

import velnelia.fishgame.network.command.CmdReportFishGain;

/**
 * 查询并显示周赛排名
 */
class WeekQueryThread extends Thread {
    final TourneyWeekFragment fragment;
    /**
     * The one-argument constructor keeps this default value, which is passed unchanged to
     * getWeekSort.
     */
    private int sortId = 3;

    public WeekQueryThread(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    public WeekQueryThread(TourneyWeekFragment fragment, int sortId) {
        this.fragment = fragment;
        this.sortId = sortId;
    }

    @Override
    public void run() {
        // Clearing the result first means ranking data left over from an earlier query cannot
        // count as this query's success.
        fragment.weekData = null;
        for (int i = 0; i < 3; i++) {
            try {
                // The report is sent only when the data is unsent, the data manager accepts it as
                // valid, and the fragment is still attached. Posting it synchronously lets the
                // isDataSend check below see the result.
                if (!fragment.dataManager.isDataSend()
                        && fragment.dataManager.dataIsValid("TourneyWeekFragment.QueryThread")) {
                    if (fragment.getActivity() != null) {
                        CmdReportFishGain.postSync(fragment.getActivity());
                    }
                }

                if (fragment.dataManager.isDataSend()) {
                    fragment.weekData = fragment.sortManager.getWeekSort(sortId);
                }

                if (fragment.weekData != null) {
                    break;
                }

                Thread.sleep(500);// 若没有获取成功，休眠500ms后下次循环再获取
            } catch (Exception e) {
                fragment.weekData = null;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
            }
        }

        // When all attempts fail, sponsors and winner words are cleared together so the fragment
        // does not show text from an older ranking. The handler then gets code 1.
        if (fragment.weekData == null) {
            fragment.sponsors = null;
            fragment.winnerWords = null;
            Message msg = fragment.weekDataCallback.obtainMessage();
            msg.what = 1;
            fragment.weekDataCallback.sendMessage(msg);
        } else {
            // On success, sponsors and winner words are copied from the fetched ranking before
            // code 0 is sent. They are therefore already set when fillInfo runs on the handler's
            // thread.
            fragment.sponsors = fragment.weekData.getSponsorInfo();
            fragment.winnerWords = fragment.weekData.getWinnerWords();
            Message msg = fragment.weekDataCallback.obtainMessage();
            msg.what = 0;
            fragment.weekDataCallback.sendMessage(msg);
        }
    }
}
