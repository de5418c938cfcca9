/*
 * Runnable that builds ChangeGearDialog for one gear id and wires its listeners. Cancel clears the
 * shake-paused flag, and a picked item goes to ChangeGearClickListener, which either equips it or
 * asks first.
 */
package velnelia.fishgame.ui;

import velnelia.fishgame.ui.gear.ChangeGearDialog;

/**
 * 显示更换装备对话框
 */
class ShowChangeGearTask implements Runnable {

    /**
     * Package-visible so that both listeners can reach the activity.
     */
    final SeeBobberGdxActivity activity;
    private final int gearId;

    ShowChangeGearTask(SeeBobberGdxActivity activity, int gearId) {
        this.activity = activity;
        this.gearId = gearId;
    }

    @Override
    public void run() {
        ChangeGearDialog dialog = ChangeGearDialog.createDialog(activity, gearId);
        dialog.setNegativeButtonClickListener(new ChangeGearCancelListener(this));
        dialog.setOnChangeGearClickListener(new ChangeGearClickListener(this));
        dialog.show();
    }
}
