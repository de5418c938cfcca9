/*
 * Runnable that shows a one-button dialog with the broken-line message. Its button is handled by
 * LineRepairConfirmListener, which opens the gear screen for lines.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.ui.base.CustomDialog;

/**
 * 鱼线修复提示
 */
class LineRepairPromptTask implements Runnable {

    final SeeBobberGdxActivity activity;

    LineRepairPromptTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String lineBrokeStr = activity.getResources().getString(2131165410);
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage(lineBrokeStr);
        builder.setPositiveButton(new LineRepairConfirmListener(this));
        builder.create().show();
    }
}
