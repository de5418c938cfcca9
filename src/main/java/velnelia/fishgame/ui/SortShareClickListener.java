/*
 * Logs an all-rankings share event with Baidu statistics, then opens the share popup anchored at
 * the tapped view.
 */
package velnelia.fishgame.ui;

import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.ui.share.ShareWindow;

/**
 * @ClassName: SortShareClickListener
 * @Description: 分享按钮监听器
 */
class SortShareClickListener implements View.OnClickListener {
    final SortActivity activity;

    SortShareClickListener(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(activity, "doShare", "share all sort", 1);
        // 弹出分享窗口
        ShareWindow sw = new ShareWindow(activity, activity);
        sw.show(v);
    }
}
