/*
 * Runs the game interface's fish-data listener when one is set; unlike FishDataClickListener, it
 * does not pause shake.
 */
package velnelia.fishgame.game.screen;

class FishDataTask implements Runnable {
    final GameScreen screen;

    FishDataTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (this.screen.getGameIntf().getFishDataClickListener() != null) {
            this.screen.getGameIntf().getFishDataClickListener().run();
        }

    }
}
