/*
 * Plays the tourney start sound without checking the music mask setting, then starts the tourney
 * on the screen.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.Assets;

class TourneyStartRunnable implements Runnable {
    private final GameScreen screen;

    TourneyStartRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Assets.sndTourneyStart.play();
        screen.startTourney();
    }
}
