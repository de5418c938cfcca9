/*
 * Hint button of the no-catch dialog. It shows the stage manager's current description in a
 * one-button dialog, whose ResumeAfterDescListener calls initView and clears the shake-paused
 * flag. The hint dialog itself is not dismissed here.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

import velnelia.fishgame.ui.base.CustomDialog;

class ShowPondDescListener implements DialogInterface.OnClickListener {

    final NoFishHintTask owner;

    ShowPondDescListener(NoFishHintTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String curDesc = owner.activity.stageManager.getCurDesc();
        CustomDialog.Builder builder = new CustomDialog.Builder(owner.activity);
        builder.setMessage(curDesc);
        builder.setPositiveButton(new ResumeAfterDescListener(this));
        builder.create().show();
    }
}
