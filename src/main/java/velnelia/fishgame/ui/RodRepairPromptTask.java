/*
 * Runnable that shows a one-button dialog with the broken-rod message. Its button is handled by
 * RodRepairConfirmListener, which opens the gear screen for rods.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.ui.base.CustomDialog;

/**
 * 鱼竿修复提示
 */
class RodRepairPromptTask implements Runnable {

    final SeeBobberGdxActivity activity;

    RodRepairPromptTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String rodBrokeStr = activity.getResources().getString(2131165497);
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage(rodBrokeStr);
        builder.setPositiveButton(new RodRepairConfirmListener(this));
        builder.create().show();
    }
}
