/*
 * On the recorded first play day, once that day's caught weight reaches 500, pauses shake
 * detection and offers a reward dialog whose button leads to GetCoinsActivity through
 * GetCoinsDialogListener.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class FirstDayRewardChecker implements Runnable {
    final SeeBobberGdxActivity activity;

    FirstDayRewardChecker(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing happens once the first-day reward is marked paid, or on any day other than the
        // recorded first day.
        if (!this.activity.dataManager.isFirstDayPaid()) {
            long today = PubUnit.getToday();
            if (today == this.activity.dataManager.getFirstDay() && this.activity.dataManager.getDayWeight(today) >= 500) {
                if (this.activity.seeBobberGame != null && this.activity.seeBobberGame.getGameControlInterface() != null) {
                    // Shaking stays paused until GetCoinsDialogListener resumes it.
                    this.activity.seeBobberGame.getGameControlInterface().setShakePaused(true);
                }
                String title = this.activity.getResources().getString(R.string.get_paid_tips);
                new CustomDialog.Builder(this.activity).setMessage(title)
                        .setPositiveButton(new GetCoinsDialogListener(this)).create().show();
            }
        }
    }
}
