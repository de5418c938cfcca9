/*
 * Does the same catch bookkeeping as FishCaughtTask, plus a catch sound unless music is masked and
 * a silent tourney upload after the data refresh. When the weight beats the stored maximum, it is
 * recorded as the new one. It ends by refreshing the top bar and setting state 2.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.Assets;

class FishCaughtWithSoundTask implements Runnable {
    final GameScreen screen;

    FishCaughtWithSoundTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        boolean countFish = true;
        this.screen.yu.setMasked(true);
        if (!this.screen.configManager().isMaskMusic()) {
            Assets.sndGetFish.play();
        }

        int fishType = this.screen.stageManager().getCurFishType();
        int weight = this.screen.stageManager().getCurWeight();
        if (fishType == 99) {
            countFish = false;
        }

        this.screen.dataManager().refreshFishData(countFish, fishType, weight);
        if (countFish) {
            this.screen.gearManager().addCurrentGearFishNum();
        }

        this.screen.getGameIntf().uploadTourneyDataSlient();
        // The comparison is strict, so a catch that ties the stored maximum leaves it unchanged;
        // type 99 is not excluded from this check.
        if (weight > this.screen.dataManager().getMaxFishWeight()) {
            this.screen.dataManager().setMaxFish(weight, fishType);
        }

        this.screen.refreshTopBar();
        this.screen.setState(2);
    }
}
