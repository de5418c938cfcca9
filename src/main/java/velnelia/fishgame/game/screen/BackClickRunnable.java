/*
 * Forwards a back action to the back-click listener held by the screen's game interface, and does
 * nothing when no listener is registered.
 */
package velnelia.fishgame.game.screen;

class BackClickRunnable implements Runnable {
    private final GameScreen screen;

    BackClickRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.getGameIntf().getBackClickListener() != null) {
            screen.getGameIntf().getBackClickListener().run();
        }
    }
}
