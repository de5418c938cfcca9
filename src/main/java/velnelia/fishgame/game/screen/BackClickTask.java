/*
 * Forwards a back action to the game interface: run calls its back-click listener when one is set
 * and does nothing when it is null.
 */
package velnelia.fishgame.game.screen;

class BackClickTask implements Runnable {
    final GameScreen screen;

    BackClickTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (this.screen.getGameIntf().getBackClickListener() != null) {
            this.screen.getGameIntf().getBackClickListener().run();
        }

    }
}
