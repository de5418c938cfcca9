/*
 * Runnable form of the fish-data click: it runs the interface's fish-data listener if one is set
 * and leaves screen shake untouched.
 */
package velnelia.fishgame.game.screen;

class FishDataClickRunnable implements Runnable {

    private final GameScreen screen;

    FishDataClickRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.getGameIntf().getFishDataClickListener() != null) {
            screen.getGameIntf().getFishDataClickListener().run();
        }
    }
}
