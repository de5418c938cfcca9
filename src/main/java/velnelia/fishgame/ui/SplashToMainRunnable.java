/*
 * Moves from the splash screen to the main screen and finishes the splash, so Back does not return
 * to it.
 */
package velnelia.fishgame.ui;

import android.content.Intent;

/**
 * @ClassName: SplashToMainRunnable
 * @Description: 跳转到主界面的处理
 */
class SplashToMainRunnable implements Runnable {
    final SplashActivity activity;

    SplashToMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
