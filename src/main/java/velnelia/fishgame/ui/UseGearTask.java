/*
 * Runnable that holds a category and a gear id so the call can be queued, then forwards both to
 * the activity's doUseGear when run.
 */
package velnelia.fishgame.ui;

/**
 * 使用装备
 */
class UseGearTask implements Runnable {

    private final SeeBobberGdxActivity activity;
    private final int category;
    private final int gearId;

    UseGearTask(SeeBobberGdxActivity activity, int category, int gearId) {
        this.activity = activity;
        this.category = category;
        this.gearId = gearId;
    }

    @Override
    public void run() {
        activity.doUseGear(category, gearId);
    }
}
