/*
 * Runnable that shows a two-button lure dialog. FeedLureConfirmListener feeds lureId and clears
 * the shake-paused flag. CancelFeedLureListener dismisses the dialog and clears the flag without
 * feeding.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.ui.base.CustomDialog;

/**
 * 补充鱼饵提示
 */
class FeedLurePromptTask implements Runnable {

    /**
     * Package-visible so that both listeners can read the activity and lureId.
     */
    final SeeBobberGdxActivity activity;
    final int lureId;

    FeedLurePromptTask(SeeBobberGdxActivity activity, int lureId) {
        this.activity = activity;
        this.lureId = lureId;
    }

    @Override
    public void run() {
        String replaceLureMsgStr = activity.getResources().getString(2131165555);
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage(replaceLureMsgStr);
        builder.setPositiveButton(new FeedLureConfirmListener(this))
                .setNegativeButton(new CancelFeedLureListener(this));
        builder.create().show();
    }
}
