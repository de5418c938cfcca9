/*
 * Runs the game interface's goods listener when one is set; unlike GoodsClickListener, it neither
 * hides the guide arrow nor pauses shake.
 */
package velnelia.fishgame.game.screen;

class OpenGoodsTask implements Runnable {
    final GameScreen screen;

    OpenGoodsTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (this.screen.getGameIntf().getGoodsClickListener() != null) {
            this.screen.getGameIntf().getGoodsClickListener().run();
        }

    }
}
