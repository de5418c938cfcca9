/*
 * Hands a back press to the UI thread, so run may be called off that thread; the back press itself
 * happens in BackPressPostRunnable.
 */
package velnelia.fishgame.ui;

class BackPressRunnable implements Runnable {
    final SeeBobberGdxActivity activity;

    BackPressRunnable(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new BackPressPostRunnable(this));
    }
}
