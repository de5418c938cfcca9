/*
 * Runs the market listener held by the game interface and skips silently when none is registered,
 * with no shake or arrow handling.
 */
package velnelia.fishgame.game.screen;

class MarketClickRunnable implements Runnable {

    private final GameScreen screen;

    MarketClickRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.getGameIntf().getMarketClickListener() != null) {
            screen.getGameIntf().getMarketClickListener().run();
        }
    }
}
