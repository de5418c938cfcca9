/*
 * Ends an empty cast. It clears and hides yu, chaoWang and yuXian, then spawns four ripples and a
 * wave at yu's last position. Hiding keeps that position readable. It also records a miss, puts
 * yuGan in state 4, and plays the no-fish sound unless music is masked.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.Assets;

/**
 * No fish task.
 */
class NoFishTask implements Runnable {
    final GameScreen screen;

    NoFishTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.yu.clearActions();
        screen.yu.setVisible(false);
        screen.chaoWang.clearActions();
        screen.chaoWang.setVisible(false);
        screen.yuXian.clearActions();
        screen.yuXian.setVisible(false);
        screen.spawnRipples(screen.yu.getX(), screen.yu.getY(), 4, 1.5f);
        screen.spawnWaveAnim(screen.yu.getX(), screen.yu.getY(), 0.3f);
        screen.dataManager().refreshFishData(false, 0, 0);
        screen.yuGan.setState(4);
        if (!screen.configManager().isMaskMusic()) {
            Assets.sndNoFish.play();
        }

    }
}
