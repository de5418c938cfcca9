/*
 * Moves from the waiting screen to the bobber screen and finishes the waiting screen, so Back
 * skips it.
 */
package velnelia.fishgame.ui;

import android.content.Intent;

/**
 * @ClassName: WaitingToSeeBobberRunnable
 * @Description: 跳转到浮漂界面的Runnable
 */
class WaitingToSeeBobberRunnable implements Runnable {
    final WaitingActivity activity;

    WaitingToSeeBobberRunnable(WaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, SeeBobberGdxActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
