/*
 * Shows the waiting layout and, after delayMillis, runs WaitingDelayTask on the main thread. The
 * Handler is kept in a field so that onDestroy can drop the pending task, which then does not run
 * after the activity is destroyed.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * WaitingActivity等待界面.
 */
public class WaitingActivity extends Activity {
    private final int delayMillis = 500; // 显示等待界面时间

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_main);
        handler.postDelayed(new WaitingDelayTask(this), delayMillis);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message of this Handler, including the
        // delayed task posted in onCreate.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
