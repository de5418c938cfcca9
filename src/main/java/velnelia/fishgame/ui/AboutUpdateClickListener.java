/*
 * On tap, starts an asynchronous version update check that ignores the user's update settings,
 * unless one has already been started.
 */
package velnelia.fishgame.ui;

import android.view.View;

import com.lenovo.lps.sus.SUSSIM;

/**
 * @ClassName: AboutUpdateClickListener
 * @Description: 更新按钮监听器
 */
class AboutUpdateClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutUpdateClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This guard keeps repeated taps from launching a second update run.
        if (!SUSSIM.isVersionUpdateStarted()) {
            SUSSIM.AsyncStartVersionUpdate_IgnoreUserSettings(activity);
        }
    }
}
