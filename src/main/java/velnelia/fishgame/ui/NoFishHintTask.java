/*
 * Runnable for the no-catch case. When the config enables the window, it shows TakeHintDialog: the
 * OK button routes to gear repair and the hint button shows the pond description. Otherwise it
 * only calls initView.
 */
package velnelia.fishgame.ui;

/**
 * 钓不到鱼的情况下与玩家互动
 */
class NoFishHintTask implements Runnable {

    /**
     * Package-visible so that both dialog listeners can reach the activity.
     */
    final SeeBobberGdxActivity activity;

    NoFishHintTask(SeeBobberGdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.configManager.isShowNoFishWindow()) {
            TakeHintDialog takeHintDialog = TakeHintDialog.createDialog(activity);
            takeHintDialog.setOwnerActivity(activity);
            takeHintDialog.setBtnOkClickListener(new RepairRoutingListener(this));
            takeHintDialog.setBtnHintClickListener(new ShowPondDescListener(this));
            takeHintDialog.show();
        } else {
            activity.initView();
        }
    }
}
