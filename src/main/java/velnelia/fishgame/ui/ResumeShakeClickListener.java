/*
 * Dialog button handler whose only effect is to resume shaking. The null checks skip the call when
 * the game or its control interface does not exist.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class ResumeShakeClickListener implements DialogInterface.OnClickListener {

    final SeeBobberGdxActivity activity;

    ResumeShakeClickListener(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 恢复晃动
        if (activity.seeBobberGame != null
                && activity.seeBobberGame.getGameControlInterface() != null)
            activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
    }
}
