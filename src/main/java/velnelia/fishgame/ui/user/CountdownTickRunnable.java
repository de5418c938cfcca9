/*
 * Runs one tick of the resend countdown, lowering the activity's counter and updating the
 * verify-code button to match.
 */
package velnelia.fishgame.ui.user;

import velnelia.fishgame.R;

class CountdownTickRunnable implements Runnable {
    final ForgetPassCountdownTask task;

    CountdownTickRunnable(ForgetPassCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.countdown--;
        // At zero or below, the timer is stopped and the button is re-enabled with its plain
        // label; for example, a counter of 1 drops to 0 here.
        if (task.activity.countdown <= 0) {
            task.activity.stoptimertask();
            task.activity.viewFinder.find(R.id.btn_get_verify_code).setEnabled(true);
            task.activity.viewFinder.setText(R.id.btn_get_verify_code, task.activity.getString(R.string.GetVerifyCode));
        } else {
            // Above zero, the label is the formatted text followed by the remaining count in
            // parentheses; for example, a count of 59 appends " (59)".
            task.activity.viewFinder.setText(R.id.btn_get_verify_code, String.format("%s (%d)", task.activity.getString(R.string.GetVerifyCode, task.activity.countdown), task.activity.countdown));
        }
    }
}
