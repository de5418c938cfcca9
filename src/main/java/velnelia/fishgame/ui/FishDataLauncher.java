/*
 * Opens CurFishDataActivity with request code 4, but only while the game and its control interface
 * exist and the control state is 2; otherwise the call does nothing.
 */
package velnelia.fishgame.ui;

import android.content.Intent;

class FishDataLauncher implements Runnable {
    final SeeBobberGdxActivity activity;

    FishDataLauncher(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.seeBobberGame != null && this.activity.seeBobberGame.getGameControlInterface() != null
                && this.activity.seeBobberGame.getGameControlInterface().getState() == 2) {
            Intent intent = new Intent(this.activity, CurFishDataActivity.class);
            this.activity.startActivityForResult(intent, 4);
        }
    }
}
