/*
 * Records a catch in this order: masks yu, passes the current fish type and weight to the data
 * manager, and adds to the current gear's fish count unless the type is 99. It then refreshes the
 * top bar and sets the screen state to 2.
 */
package velnelia.fishgame.game.screen;

class FishCaughtTask implements Runnable {
    final GameScreen screen;

    FishCaughtTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        boolean countFish = true;
        this.screen.yu.setMasked(true);
        if (this.screen.stageManager().getCurFishType() == 99) {
            countFish = false;
        }

        this.screen.dataManager().refreshFishData(countFish, this.screen.stageManager().getCurFishType(), this.screen.stageManager().getCurWeight());
        if (countFish) {
            this.screen.gearManager().addCurrentGearFishNum();
        }

        this.screen.refreshTopBar();
        this.screen.setState(2);
    }
}
