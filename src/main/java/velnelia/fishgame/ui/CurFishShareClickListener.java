/*
 * Logs a share event for the current fish data with Baidu statistics, then opens the share popup
 * anchored at the tapped button.
 */
package velnelia.fishgame.ui;

import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.ui.share.ShareWindow;

/**
 * @ClassName: CurFishShareClickListener
 * @Description: 分享按钮监听器
 */
class CurFishShareClickListener implements View.OnClickListener {
    final CurFishDataActivity activity;

    CurFishShareClickListener(CurFishDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This event label tells this share apart from the about and ranking screens' shares.
        StatService.onEvent(activity, "doShare", "share current fishdata", 1);
        // 弹出分享窗口
        ShareWindow sw = new ShareWindow(activity, activity);
        sw.show(v);
    }
}
