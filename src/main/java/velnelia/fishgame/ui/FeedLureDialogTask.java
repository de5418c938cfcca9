/*
 * Runnable that asks the player to confirm feeding a lure. The lureId kept here is read by
 * FeedLureOkListener when the player confirms, and FeedLureCancelListener just resumes shaking.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.base.CustomDialog;

class FeedLureDialogTask implements  Runnable {
    final SeeBobberGdxActivity activity;
    /**
     * Passed unchanged to doFeedLureNoHint if the player confirms.
     */
    final int lureId;

    FeedLureDialogTask(SeeBobberGdxActivity activity, int lureId){
        this.activity = activity;
        this.lureId = lureId;
    }

    public void run() {
        String message = activity.getResources().getString(R.string.seebobber_dialog_msg_feed_lure);

        new CustomDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(new FeedLureOkListener(this))
                .setNegativeButton(new FeedLureCancelListener(this))
                .create()
                .show();
    }
}
