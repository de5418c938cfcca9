/*
 * Timer callback that posts one countdown tick to the forget-password activity's handler each time
 * it runs.
 */
package velnelia.fishgame.ui.user;

import java.util.TimerTask;

class CountdownTask extends ForgetPassCountdownTask {
    final UserForgetPassActivity activity;

    CountdownTask(UserForgetPassActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void run() {
        // The tick is handed to the handler rather than run on the timer's thread.
        activity.handler.post(new CountdownTickRunnable(CountdownTask.this));
    }
}
