package velnelia.fishgame.game.screen;

import com.badlogic.gdx.Gdx;

import velnelia.fishgame.game.data.fishstage.FishStage;

class FishRunningCheckTask implements Runnable {
    final GameScreen screen;

    FishRunningCheckTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Gdx.app.log("seebobber", String.format("Fish Running Time: %d", System.currentTimeMillis() - this.screen.lastFishTime));
        int fishFit = this.screen.stageManager().getCurFishFit();
        Gdx.app.log("seebobber", String.format("fishFit: %d", fishFit));
        // Only fishFit 0 goes on to landing; any other value goes straight to handleFishResult.
        if (fishFit == 0) {
            // Types that can use the net wait for the player to drag chaoWang. yuType -1
            // marks the net as holding nothing.
            if (FishStage.canUseNet(this.screen.fishStage.getFishType())) {
                this.screen.playFishHeadAnimation();
                this.screen.chaoWang.setPosition(this.screen.chaoWangX, this.screen.chaoWangY);
                this.screen.chaoWang.setYuType(-1);
                this.screen.chaoWang.setVisible(true);
                this.screen.showGuideMoveNet();
            } else {
                this.screen.playGetFishFromFuPiao();
                this.screen.showGuide(5);
                this.screen.showGetFish(this.screen.fishStage.getFishType(), this.screen.fishScore);
            }
        } else {
            this.screen.handleFishResult(fishFit);
        }

    }
}
