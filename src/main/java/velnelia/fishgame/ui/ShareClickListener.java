/*
 * Share button handler that logs a doShare event through StatService and shows a ShareWindow with
 * the clicked view.
 */
package velnelia.fishgame.ui;

import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.ui.share.ShareWindow;

class ShareClickListener implements View.OnClickListener {
    final AboutActivity activity;

    ShareClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(activity, "doShare", "share seebobber", 1);
        new ShareWindow(activity, activity).show(v);
    }
}
