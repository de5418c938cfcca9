/*
 * Confirm button of the feed-lure prompt. It dismisses the dialog, then, when the game and its
 * control interface exist, calls doFeedLureNoHint with the task's lureId and clears the
 * shake-paused flag.
 */
package velnelia.fishgame.ui;

import android.content.DialogInterface;

class FeedLureConfirmListener implements DialogInterface.OnClickListener {

    private final FeedLurePromptTask owner;

    FeedLureConfirmListener(FeedLurePromptTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (owner.activity.seeBobberGame != null && owner.activity.seeBobberGame.getGameControlInterface() != null) {
            owner.activity.seeBobberGame.getGameControlInterface().doFeedLureNoHint(owner.lureId);
            owner.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
        }
    }
}
