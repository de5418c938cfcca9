/*
 * Runs the game interface's goods listener when one is set; unlike the click handler, it neither
 * hides the guide arrow nor pauses shake.
 */
package velnelia.fishgame.game.screen;

class GoodsClickRunnable implements Runnable {

    private final GameScreen screen;

    GoodsClickRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.getGameIntf().getGoodsClickListener() != null) {
            screen.getGameIntf().getGoodsClickListener().run();
        }
    }
}
