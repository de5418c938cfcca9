/*
 * Timer task that passes each countdown tick on to the forgot-password activity.
 */
package velnelia.fishgame.ui.user;

import java.util.TimerTask;

class ForgetPassCountdownTask extends TimerTask {
    final UserForgetPassActivity activity;

    ForgetPassCountdownTask(UserForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A Timer calls run() on its own background thread, so the tick is posted to the
        // activity's handler.
        activity.handler.post(new CountdownTickRunnable(this));
    }
}
