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
        Gdx.app.log("seebobber", String.format("Fish Running Time: %d", System.currentTimeMillis() - this.screen.lastRunStartTime));
        int fishFit = this.screen.stageManager().getCurFishFit();
        Gdx.app.log("seebobber", String.format("fishFit: %d", fishFit));
        // Only fishFit 0 goes on to landing; any other value goes straight to onFishResult.
        if (fishFit == 0) {
            // Types that can use the net wait for the player to drag chaoWangActor. yuType -1
            // marks the net as holding nothing.
            if (FishStage.canUseNet(this.screen.fishStage.getFishType())) {
                this.screen.playFishHeadAnimation();
                this.screen.chaoWangActor.setPosition(this.screen.chaoWangX, this.screen.chaoWangY);
                this.screen.chaoWangActor.setYuType(-1);
                this.screen.chaoWangActor.setVisible(true);
                this.screen.showGuideMoveNet();
            } else {
                this.screen.playGetFishFromFuPiao();
                this.screen.showGuide2(5);
                this.screen.showCaughtFishInfo(this.screen.fishStage.getFishType(), this.screen.fishSize);
            }
        } else {
            this.screen.onFishResult(fishFit);
        }

    }
}
