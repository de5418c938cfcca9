/*
 * Records a share event with the Baidu statistics service, then opens the share popup anchored to
 * the tapped about-screen button.
 */
package velnelia.fishgame.ui;

import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.ui.share.ShareWindow;

/**
 * @ClassName: AboutShareClickListener
 * @Description: 分享按钮监听器
 */
class AboutShareClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutShareClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(activity, "doShare", "share seebobber", 1);
        // 弹出分享窗口
        ShareWindow sw = new ShareWindow(activity, activity);
        // The popup is anchored at the clicked view v.
        sw.show(v);
    }
}
