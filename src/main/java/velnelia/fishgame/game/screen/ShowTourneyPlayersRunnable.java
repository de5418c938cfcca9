/*
 * Opens the tourney player list through the game interface and changes no counters, state or
 * shake.
 */
package velnelia.fishgame.game.screen;

class ShowTourneyPlayersRunnable implements Runnable {
    private final GameScreen screen;

    ShowTourneyPlayersRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.getGameIntf().showTourneyPlayers();
    }
}
