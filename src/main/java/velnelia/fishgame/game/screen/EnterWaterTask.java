/*
 * Runs when the bobber lands. It shows guide step 2 and starts the bobber's enter-water motion
 * using the stage's random delay. It spawns three ripples at the bobber, stamps enterWaterTime,
 * and plays the into-water sound unless music is masked.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.Assets;

class EnterWaterTask implements Runnable {
    final GameScreen screen;

    EnterWaterTask(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.showGuide(2);
        screen.fuPiao.setVisible(true);
        screen.fuPiao.enterWater(screen.fishStage, screen.stageManager().getCurRanDelay());
        screen.spawnRipples(screen.fuPiao.getX(), screen.fuPiao.getY(), 3, 1.0f);
        screen.enterWaterTime = System.currentTimeMillis();
        if (!screen.configManager().isMaskMusic()) {
            Assets.sndIntoWater.play();
        }
    }
}
