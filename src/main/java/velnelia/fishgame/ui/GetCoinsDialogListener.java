/*
 * Positive button of the first-day reward dialog from FirstDayRewardChecker: it opens
 * GetCoinsActivity with request code 100, closes the dialog and resumes the shake detection that
 * the checker paused.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;

class GetCoinsDialogListener implements DialogInterface.OnClickListener {
    final FirstDayRewardChecker rewardChecker;

    GetCoinsDialogListener(FirstDayRewardChecker rewardChecker) {
        this.rewardChecker = rewardChecker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.rewardChecker.activity, GetCoinsActivity.class);
        this.rewardChecker.activity.startActivityForResult(intent, 100);
        dialog.dismiss();
        // The game may be gone by the time the button is pressed, hence the null checks.
        if (this.rewardChecker.activity.seeBobberGame != null && this.rewardChecker.activity.seeBobberGame.getGameControlInterface() != null) {
            this.rewardChecker.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
