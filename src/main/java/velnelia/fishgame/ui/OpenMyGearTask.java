/*
 * Opens MyGearActivity with canOper set, but only when the game's control interface reports state
 * 2. The state is logged first. When the game or its control interface is null, it logs that
 * instead and opens nothing.
 */
package velnelia.fishgame.ui;

import android.content.Intent;
import android.util.Log;

import velnelia.fishgame.ui.gear.MyGearActivity;

class OpenMyGearTask implements Runnable {
    final SeeBobberGdxActivity activity;

    OpenMyGearTask(SeeBobberGdxActivity activity){
        this.activity = activity;
    }

    public void run() {
        if (activity.seeBobberGame != null && activity.seeBobberGame.getGameControlInterface() != null) {
            int state = activity.seeBobberGame.getGameControlInterface().getState();
            Log.i("SeeBobberGdxActivity", String.format("run(): state: %d", state));
            // Any state other than 2 does nothing beyond the log line above.
            if (state == 2) {
                Intent intent = new Intent(activity, MyGearActivity.class);
                intent.putExtra("canOper", true);
                activity.startActivityForResult(intent, 3);
            }
        } else {
            // Reached only when the game or its control interface is null.
            Log.i("SeeBobberGdxActivity", String.format("goodsClickListener.run(): %b",
                    activity.seeBobberGame == null || activity.seeBobberGame.getGameControlInterface() == null));
        }
    }
}
