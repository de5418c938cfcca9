/*
 * Runnable that opens CurFishDataActivity for result with request code 4. It does so only when the
 * game control interface exists and getState() returns 2; in any other case it does nothing.
 */
package velnelia.fishgame.ui;

import android.content.Intent;

/**
 * 打开当前钓到的鱼信息界面
 */
class OpenCurFishDataTask implements Runnable {

    private final SeeBobberGdxActivity activity;

    OpenCurFishDataTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.seeBobberGame != null && activity.seeBobberGame.getGameControlInterface() != null) {
            if (activity.seeBobberGame.getGameControlInterface().getState() == 2) {
                Intent intent = new Intent(activity, CurFishDataActivity.class);
                activity.startActivityForResult(intent, 4);
            }
        }
    }
}
