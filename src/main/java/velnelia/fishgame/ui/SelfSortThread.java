/*
 * Fetches the player's own ranking off the UI thread and reports back through the activity's
 * handler: what 3 carries the SortResult and what 4 signals any failure.
 */
package velnelia.fishgame.ui;

import android.os.Message;

import velnelia.fishgame.data.SortResult;

/**
 * @ClassName: SelfSortThread
 * @Description: 获取个人排名的线程
 */
class SelfSortThread extends Thread {
    final SortActivity activity;

    SelfSortThread(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Message msg = new Message();
            SortResult result = activity.sortManager.getSelfSort();
            msg.what = 3;
            msg.obj = result;
            activity.updateHandler.sendMessage(msg);
        } catch (Exception e) {
            // The error is only printed here; the handler's case 4 shows the toast and re-enables
            // the more button.
            e.printStackTrace();
            Message msg = new Message();
            msg.what = 4;
            activity.updateHandler.sendMessage(msg);
        }
    }
}
