/*
 * Negative button of the feed-lure prompt. It dismisses the dialog, then clears the shake-paused
 * flag when the game and its control interface both exist.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class CancelFeedLureListener implements DialogInterface.OnClickListener {

    private final FeedLurePromptTask owner;

    CancelFeedLureListener(FeedLurePromptTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Both checks are needed because the game may not have been created yet.
        if (owner.activity.seeBobberGame != null && owner.activity.seeBobberGame.getGameControlInterface() != null) {
            owner.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
