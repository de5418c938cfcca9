/*
 * Hides the guide arrow, then runs the goods listener from the game interface if one exists; the
 * arrow is hidden even when there is no listener.
 */
package velnelia.fishgame.game.screen;

class GoodsClickWithResetRunnable implements Runnable {
    private final GameScreen screen;

    GoodsClickWithResetRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.hideGuideArrow();
        if (screen.getGameIntf().getGoodsClickListener() != null) {
            screen.getGameIntf().getGoodsClickListener().run();
        }
    }
}
