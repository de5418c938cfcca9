/*
 * Shows a short update_gain_fail toast, using the ReportGainTask's activity as context;
 * ReportGainTask posts it through runOnUiThread.
 */
package velnelia.fishgame.wxapi;

import android.widget.Toast;

import velnelia.fishgame.R;

final class ShowToastTask implements Runnable {
    private final ReportGainTask task;

    ShowToastTask(ReportGainTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity,
                task.activity.getResources().getString(R.string.update_gain_fail),
                Toast.LENGTH_SHORT).show();
    }
}
