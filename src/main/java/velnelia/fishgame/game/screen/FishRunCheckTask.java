/*
 * Decides what follows the fish run. It logs the run time since lastFishTime and the fit code.
 * Only TAKE_IS_OK stores randomLuckFish's result in luckyFish and on yu. It then shows either
 * chaoWang or the catch from the bobber. Late and early codes go to handleFishResult.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.Gdx;

import velnelia.fishgame.game.data.fishstage.FishStage;
import velnelia.fishgame.game.intf.StageManagerIntf;

class FishRunCheckTask implements Runnable {

    final GameScreen screen;

    FishRunCheckTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Gdx.app.log("seebobber",
                String.format("Fish Running Time: %d", (System.currentTimeMillis() - screen.lastFishTime)));
        int fishFit = screen.stageManager().getCurFishFit();
        Gdx.app.log("seebobber", String.format("fishFit: %d", fishFit));
        if (fishFit == StageManagerIntf.TAKE_IS_OK) {
            // 有鱼
            screen.luckyFish = screen.randomLuckFish();
            screen.yu.setShowLucky(screen.luckyFish);
            // When canUseNet accepts the fish type and fishScore, chaoWang is placed at chaoWangX
            // and chaoWangY with yu type -1 before it becomes visible. Otherwise the fish is shown
            // straight from the bobber.
            if (FishStage.canUseNet(screen.fishStage.getFishType(), screen.fishScore)) {
                // 可以网鱼
                screen.playFishHeadAnimation();
                screen.chaoWang.setPosition(screen.chaoWangX, screen.chaoWangY);
                screen.chaoWang.setYuType(-1);
                screen.chaoWang.setVisible(true);
                screen.showGuideMoveNet();
            } else {
                screen.playGetFishFromFuPiao();
                screen.showGuide(5);
                screen.showGetFish(screen.fishStage.getFishType(), screen.fishScore);
            }

        } else {
            screen.handleFishResult(fishFit);
        }
    }
}
