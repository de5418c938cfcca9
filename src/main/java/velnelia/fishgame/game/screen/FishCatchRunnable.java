/*
 * Runs once the landed fish has dropped into yuhu. It plays the catch sound unless music is
 * masked, splashes, and records the catch from the stage manager's current type and weight. Type
 * 99 is recorded as a non-fish, which skips gear counting and pond reporting. Pond type 4 first
 * checks isEnoughPaidFarm and, on failure, only shows a coin warning. Other ponds record the
 * catch, upload tourney data silently and update the heaviest-fish record. They then open the
 * roulette in state 6 or return to state 2.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.Assets;

class FishCatchRunnable implements Runnable {

    private final YuDragListener dragListener;

    FishCatchRunnable(YuDragListener dragListener){
        this.dragListener = dragListener;
    }

    @Override
    public void run() {
        if (!dragListener.screen.configManager().isMaskMusic()) {
            Assets.sndGetFish.play();
        }

        dragListener.screen.spawnSplashAtYuhu();

        // 数据更新
        boolean isFish = true;
        if (dragListener.screen.stageManager().getCurFishType() == 99) {
            isFish = false;
        }
        dragListener.screen.hideFishGetLabel();

        // Type and weight are read after the label is hidden; both come from the stage manager's
        // current catch.
        int fishType = dragListener.screen.stageManager().getCurFishType();
        int fishWeight = dragListener.screen.stageManager().getCurWeight();

        if (dragListener.screen.configManager().getCurFishPond().getPondType() == 4) {
            // When this check fails, nothing is recorded and setState is not called, so the screen
            // keeps its current state.
            if (dragListener.screen.dataManager().isEnoughPaidFarm(fishWeight)) {
                dragListener.screen.dataManager().refreshFishData(isFish, fishType, fishWeight);
                if (isFish) {
                    dragListener.screen.gearManager().addCurrentGearFishNum();
                    dragListener.screen.reportPondData();
                }
                dragListener.screen.refreshTopBar();
                dragListener.screen.setState(2);
            } else {
                dragListener.screen.getGameIntf().showCoinNotEnough();
            }
        } else {
            dragListener.screen.dataManager().refreshFishData(isFish, fishType, fishWeight);
            if (isFish) {
                dragListener.screen.gearManager().addCurrentGearFishNum();
                dragListener.screen.reportPondData();
            }
            dragListener.screen.getGameIntf().uploadTourneyDataSlient();
            // 最大鱼判断
            if (fishWeight > dragListener.screen.dataManager().getMaxFishWeight()) {
                dragListener.screen.dataManager().setMaxFish(fishWeight, fishType);
                dragListener.screen.getGameIntf().showHintToast(7, fishWeight);
            }
            dragListener.screen.refreshTopBar();

            // 连续天数奖励：显示转盘
            if (dragListener.screen.getGameIntf().shouldContinuousDayAward(5)) {
                // State 6 holds while the roulette spins; RouletteDoneListener later hides it,
                // resumes shake and sets state 2.
                dragListener.screen.setState(6);
                Assets.sndWheel.play();
                dragListener.screen.rouletteGroup.setVisible(true);

                dragListener.screen.roulette.resetStatus();
                dragListener.screen.roulette.setType(2);
                // 禁用抖动
                dragListener.screen.setShakePaused(true);
            } else {
                // Without the roulette, the screen returns straight to state 2, which is the state
                // that allows the next cast.
                dragListener.screen.setState(2);
            }
        }
    }
}
