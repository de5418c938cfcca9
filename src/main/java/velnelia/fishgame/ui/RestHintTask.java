/*
 * Shows a rest reminder once enough play time has passed. Shaking is paused while the reminder is
 * up, and RestHintOkListener un-pauses it and restarts the timer.
 */
package velnelia.fishgame.ui;

import android.util.Log;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class RestHintTask implements Runnable {
    final SeeBobberGdxActivity activity;

    RestHintTask(SeeBobberGdxActivity activity){
        this.activity = activity;
    }

    public void run() {
        // All three conditions must hold: no current tourney, the reminder enabled, and the time
        // since lastInitTime longer than the hint interval. With 30 hint minutes, that interval is
        // 30*60*1000 = 1,800,000 ms.
        if (activity.getConfigManager().getCurTourney() == null //不在比赛时
                && activity.configManager.isShowRestHint()
                && (System.currentTimeMillis()-activity.lastInitTime) > activity.configManager.getHintMinutes()*60*1000) {
            Log.i("SeeBobberGdxActivity", String.format("showRestDialog(), %d", activity.lastInitTime));
            //暂停摇一摇
            if (activity.seeBobberGame != null && activity.seeBobberGame.getGameControlInterface() != null) {
                // Shaking is paused before the dialog is built; only the OK listener un-pauses it.
                activity.seeBobberGame.getGameControlInterface().setShakePaused(true);
            }
            // The message is built by concatenation: rest text, the minute count, the minute unit,
            // a comma, then the hint text.
            String message = activity.getResources().getString(R.string.seebobber_dlg_rest)+activity.configManager.getHintMinutes()
                    +activity.getResources().getString(R.string.minute)+","+activity.getResources().getString(R.string.seebobber_dlg_rest_hint);

            new CustomDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(new RestHintOkListener(this))
                    .create()
                    .show();
        }
    }
}
