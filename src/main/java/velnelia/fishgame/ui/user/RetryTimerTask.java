/*
 * Timer task that fires every second on the Timer's thread and posts a RetryCountdownRunnable to
 * the activity's handler, so the view changes happen on the main thread.
 */
package velnelia.fishgame.ui.user;

import java.util.TimerTask;

class RetryTimerTask extends TimerTask {
	final UserRegisterActivity activity;
	
	RetryTimerTask(UserRegisterActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.handler.post(new RetryCountdownRunnable(this));
	}
}
