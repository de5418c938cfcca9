/*
 * Button of the no-coins prompt. It opens GetCoinsActivity for result with request code 100 and
 * dismisses the dialog. When the game and its control interface exist, it also clears the
 * shake-paused flag.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;
import android.content.Intent;

class OpenGetCoinsListener implements DialogInterface.OnClickListener {

    private final ShowGetCoinsPromptTask owner;

    OpenGetCoinsListener(ShowGetCoinsPromptTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.activity, GetCoinsActivity.class);
        owner.activity.startActivityForResult(intent, 100);
        dialog.dismiss();
        if (owner.activity.seeBobberGame != null && owner.activity.seeBobberGame.getGameControlInterface() != null) {
            owner.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
