/*
 * Final step of the drop sequence queued by BobberDragListener. It plays the catch sound unless
 * music is masked, spawns a splash at yuhu, hides the fish label and then books the catch. For the
 * current pond's type 4, the catch is recorded only when isEnoughPaidFarm(weight) is true;
 * otherwise the coin-shortage prompt is shown. Other pond types record the catch, upload tourney
 * data and may set a new maximum.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.Assets;

class GetFishOnDragTask implements Runnable {
    final BobberDragListener dragListener;

    GetFishOnDragTask(BobberDragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public void run() {
        if (!this.dragListener.screen.configManager().isMaskMusic()) {
            Assets.sndGetFish.play();
        }

        this.dragListener.screen.spawnSplashAtYuhu();
        boolean countFish = false;
        // Type 99 still has its data refreshed but is not added to the gear fish count.
        if (this.dragListener.screen.stageManager().getCurFishType() != 99) {
            countFish = true;
        }

        this.dragListener.screen.hideFishGetLabel();
        int fishType = this.dragListener.screen.stageManager().getCurFishType();
        int weight = this.dragListener.screen.stageManager().getCurWeight();
        // This path skips the tourney upload and the maximum-weight check, and leaves the screen
        // state unchanged when the funds check fails.
        if (this.dragListener.screen.configManager().getCurFishPond().getPondType() == 4) {
            if (this.dragListener.screen.dataManager().isEnoughPaidFarm(weight)) {
                this.dragListener.screen.dataManager().refreshFishData(countFish, fishType, weight);
                if (countFish) {
                    this.dragListener.screen.gearManager().addCurrentGearFishNum();
                }

                this.dragListener.screen.refreshTopBar();
                this.dragListener.screen.setState(2);
            } else {
                this.dragListener.screen.getGameIntf().showCoinNotEnough();
            }
        } else {
            this.dragListener.screen.dataManager().refreshFishData(countFish, fishType, weight);
            if (countFish) {
                this.dragListener.screen.gearManager().addCurrentGearFishNum();
            }

            this.dragListener.screen.getGameIntf().uploadTourneyDataSlient();
            // The comparison is strict, so a tie keeps the old record; a new record also shows
            // hint 7 with the weight.
            if (weight > this.dragListener.screen.dataManager().getMaxFishWeight()) {
                this.dragListener.screen.dataManager().setMaxFish(weight, fishType);
                this.dragListener.screen.getGameIntf().showHintToast(7, Integer.valueOf(weight));
            }

            this.dragListener.screen.refreshTopBar();
            this.dragListener.screen.setState(2);
        }
    }
}
