/*
 * Handles a cast that yields nothing. It passes the current pond and 100000 to the stage manager's
 * handleTakeAction, and refreshes fish data as uncounted with type 0 and weight 0. It then shows
 * guide 6, hides fuPiao, sets yuGan's state to 4 and plays the no-fish sound unless music is
 * masked.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.Assets;
import velnelia.fishgame.game.data.FishPond;

class NoFishPondTask implements Runnable {
    final GameScreen screen;

    NoFishPondTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        FishPond pond = this.screen.configManager().getCurFishPond();
        this.screen.stageManager().handleTakeAction(pond, 100000L);
        this.screen.dataManager().refreshFishData(false, 0, 0);
        this.screen.showGuide(6);
        this.screen.fuPiao.setVisible(false);
        this.screen.yuGan.setState(4);
        if (!this.screen.configManager().isMaskMusic()) {
            Assets.sndNoFish.play();
        }

    }
}
