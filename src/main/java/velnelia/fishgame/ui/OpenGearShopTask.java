/*
 * Runnable that opens GearShopActivity for a result with request code 2, so the outcome returns to
 * the activity's onActivityResult.
 */
package velnelia.fishgame.ui;

import android.content.Intent;

import velnelia.fishgame.ui.gear.GearShopActivity;

class OpenGearShopTask implements Runnable {

    final SeeBobberGdxActivity activity;

    OpenGearShopTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, GearShopActivity.class);
        activity.startActivityForResult(intent, 2);
    }
}
