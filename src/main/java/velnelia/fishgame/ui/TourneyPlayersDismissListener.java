/*
 * Negative button of the tourney players dialog; its only action is to un-pause shake input when
 * the game and control interface exist.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class TourneyPlayersDismissListener implements DialogInterface.OnClickListener {
    final TourneyPlayersTask parentTask;

    TourneyPlayersDismissListener(TourneyPlayersTask parentTask){
        this.parentTask = parentTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //恢复游戏摇一摇
        if (parentTask.activity.seeBobberGame != null && parentTask.activity.seeBobberGame.getGameControlInterface() != null) {
            // The dialog itself is not dismissed in this listener.
            parentTask.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
