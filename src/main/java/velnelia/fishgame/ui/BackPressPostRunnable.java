/*
 * Calls onBackPressed on the activity held by the wrapped BackPressRunnable, which queues this
 * runnable on the UI thread.
 */
package velnelia.fishgame.ui;

class BackPressPostRunnable implements Runnable {
    final BackPressRunnable runnable;

    BackPressPostRunnable(BackPressRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.activity.onBackPressed();
    }
}
