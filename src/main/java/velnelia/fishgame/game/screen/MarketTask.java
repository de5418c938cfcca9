/*
 * Runs the game interface's market listener when one is set; a null listener makes this a no-op.
 */
package velnelia.fishgame.game.screen;

class MarketTask implements Runnable {
    final GameScreen screen;

    MarketTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (this.screen.getGameIntf().getMarketClickListener() != null) {
            this.screen.getGameIntf().getMarketClickListener().run();
        }

    }
}
