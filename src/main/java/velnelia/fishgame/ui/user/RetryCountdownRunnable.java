/*
 * Runs one countdown tick on the main thread. It decrements the activity's retrySeconds; at zero
 * it stops the timer and restores the verify-code button, and otherwise it shows the seconds left
 * in the button label.
 */
package velnelia.fishgame.ui.user;

import velnelia.fishgame.R;

class RetryCountdownRunnable implements Runnable {
	final RetryTimerTask task;
	
	RetryCountdownRunnable(RetryTimerTask timerTask) {
		this.task = timerTask;
	}

	@Override
	public void run() {
		this.task.activity.retrySeconds--;
		// Starting from RETRY_INTERVAL of 60, the 60th tick reaches 0, about one minute after
		// startTimer.
		if (this.task.activity.retrySeconds <= 0) {
			this.task.activity.stoptimertask();
			this.task.activity.viewFinder.find(R.id.btnGetVerifyCode).setEnabled(true);
			this.task.activity.viewFinder.setText(R.id.btnGetVerifyCode, this.task.activity.getString(R.string.txt_get_verify_code));
		}
		else {
			this.task.activity.viewFinder.setText(R.id.btnGetVerifyCode, String.format("%s (%d)", this.task.activity.getString(R.string.txt_get_verify_code, this.task.activity.retrySeconds), this.task.activity.retrySeconds));
		}
	}
}
