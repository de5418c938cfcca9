/*
 * Starts a fresh ranking load on tap, disabling the refresh button and showing the progress bar
 * while a new SortDataLoadThread runs.
 */
package velnelia.fishgame.ui;

import android.view.View;

/**
 * @ClassName: SortRefreshClickListener
 * @Description: 刷新按钮监听器
 */
class SortRefreshClickListener implements View.OnClickListener {
    final SortActivity activity;

    SortRefreshClickListener(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshButton.setEnabled(false);
        activity.progressBar.setVisibility(View.VISIBLE);
        // 加载排行榜数据
        activity.loadThread = new SortDataLoadThread(activity);
        activity.loadThread.start();
    }
}
