/*
 * Offers the first-day prize when it is still unpaid, today is the recorded first day and today's
 * weight is at least 500. In that case it pauses shaking and shows a dialog whose button is
 * handled by GetCoinsClickListener.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

/**
 * 首日奖励任务
 */
class FirstDayPrizeTask implements Runnable {

    final SeeBobberGdxActivity activity;

    FirstDayPrizeTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.dataManager.isFirstDayPaid()) {
            long curDay = PubUnit.getToday();
            // Example: when the first day is today, a day weight of 520 shows the dialog. A weight
            // of 499, or any other day, shows nothing.
            if (curDay == activity.dataManager.getFirstDay()
                    && activity.dataManager.getDayWeight(curDay) >= 500) {
                // Shaking stays paused while the dialog is up; GetCoinsClickListener resumes it.
                if (activity.seeBobberGame != null
                        && activity.seeBobberGame.getGameControlInterface() != null)
                    activity.seeBobberGame.getGameControlInterface().setShakePaused(true);
                String message = activity.getResources().getString(R.string.msg_first_day_prize);
                CustomDialog.Builder builder = new CustomDialog.Builder(activity);
                builder.setMessage(message);
                builder.setPositiveButton(new GetCoinsClickListener(this));
                CustomDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

}
