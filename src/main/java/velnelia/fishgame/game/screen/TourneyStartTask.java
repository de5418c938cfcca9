package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.Assets;

/**
 * Plays the tourney start sound first, then calls startTourney on the screen.
 */
class TourneyStartTask implements Runnable {
    final GameScreen screen;

    TourneyStartTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Assets.sndTourneyStart.play();
        this.screen.startTourney();
    }
}
