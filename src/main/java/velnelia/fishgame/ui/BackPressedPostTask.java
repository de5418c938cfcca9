/*
 * Hands a back press from any thread over to the activity's UI thread, where BackPressedTask
 * carries it out.
 */
package velnelia.fishgame.ui;

class BackPressedPostTask implements Runnable {
    final SeeBobberGdxActivity activity;

    BackPressedPostTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 子线程调用需要切换到主线程操作
        activity.runOnUiThread(new BackPressedTask(this));
    }
}
