/*
 * Runs on the UI thread after BackPressedPostTask posts it, and calls the activity's normal
 * back-press handling.
 */
package velnelia.fishgame.ui;

class BackPressedTask implements Runnable {
    final BackPressedPostTask task;

    BackPressedTask(BackPressedPostTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.onBackPressed();
    }

}
