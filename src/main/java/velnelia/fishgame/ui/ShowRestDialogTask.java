/*
 * Rest reminder. It is skipped during a tourney or when the hint is turned off. Otherwise it
 * appears once play time since lastInitTime passes the configured minutes, and shaking stays
 * paused until RestDialogClickListener resets the timer.
 */
package velnelia.fishgame.ui;

import android.util.Log;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

/**
 * 休息提醒任务
 */
class ShowRestDialogTask implements Runnable {

    final SeeBobberGdxActivity activity;

    ShowRestDialogTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.getConfigManager().getCurTourney() != null)
            return;
        if (!activity.configManager.isShowRestHint())
            return;
        // Minutes are converted to milliseconds. A setting of 30 gives 1,800,000, so the dialog
        // appears only after more than 30 minutes since lastInitTime.
        if (System.currentTimeMillis() - activity.lastInitTime > activity.configManager.getHintMinutes() * 60 * 1000) {
            Log.i("SeeBobberGdxActivity", String.format("showRestDialog(), %d", activity.lastInitTime));
            if (activity.seeBobberGame != null
                    && activity.seeBobberGame.getGameControlInterface() != null)
                activity.seeBobberGame.getGameControlInterface().setShakePaused(true);
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            // The message joins the too-much-play text, the minute count, the time unit, a comma
            // and the suggestion text.
            String message = activity.getResources().getString(R.string.msg_play_tooMuch)
                    + activity.configManager.getHintMinutes()
                    + activity.getResources().getString(R.string.msg_time) + ","
                    + activity.getResources().getString(R.string.msg_suggest);
            builder.setMessage(message);
            builder.setPositiveButton(new RestDialogClickListener(this));

            CustomDialog dialog = builder.create();
            dialog.show();
        }
    }

}
