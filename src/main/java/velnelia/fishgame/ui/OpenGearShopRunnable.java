/*
 * Opens GearShopActivity for a result with request code 2; its result comes back to
 * SeeBobberGdxActivity's onActivityResult under that code.
 */
package velnelia.fishgame.ui;

import android.content.Intent;

import velnelia.fishgame.ui.gear.GearShopActivity;

class OpenGearShopRunnable implements Runnable {
    final SeeBobberGdxActivity activity;

    OpenGearShopRunnable(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, GearShopActivity.class);
        this.activity.startActivityForResult(intent, 2);
    }
}
