/*
 * Button of the pond-description dialog. It dismisses the dialog, calls initView, and clears the
 * shake-paused flag when the game control interface exists.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class ResumeAfterDescListener implements DialogInterface.OnClickListener {

    /**
     * The activity is reached through owner.owner, the one held by NoFishHintTask.
     */
    private final ShowPondDescListener owner;

    ResumeAfterDescListener(ShowPondDescListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.owner.activity.initView();
        if (owner.owner.activity.seeBobberGame != null && owner.owner.activity.seeBobberGame.getGameControlInterface() != null) {
            owner.owner.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
