package velnelia.fishgame.ui.user;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final UserForgetPassActivity activity;

    CountdownTask(UserForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This runs on the Timer thread, so each tick is posted to the handler.
        activity.handler.post(new CountdownTickRunnable(CountdownTask.this));
    }
}
