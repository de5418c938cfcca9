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
        screen.fishActor.clearActions();
        screen.fishActor.setVisible(false);
        screen.netActor.clearActions();
        screen.netActor.setVisible(false);
        screen.hookActor.clearActions();
        screen.hookActor.setVisible(false);
        // Uses fishActor's coordinates after hiding it; hiding does not move it, so the splash
        // marks where the fish was.
        screen.addWaves(screen.fishActor.getX(), screen.fishActor.getY(), 4, 1.5f);
        screen.addSplash(screen.fishActor.getX(), screen.fishActor.getY(), 0.3f);
        // Records the miss with type 0 and weight 0.
        screen.dataManager().refreshFishData(false, 0, 0);
        screen.fishHeadActor.setState(4);
        if (!screen.configManager().isMaskMusic()) {
            Assets.sndNoFish.play();
        }

    }
}
