/*
 * Hides the guide arrow, then runs the goods listener when one is set; the arrow is hidden even
 * with no listener, and shake is not paused.
 */
package velnelia.fishgame.game.screen;

class RefreshGoodsTask implements Runnable {
    final GameScreen screen;

    RefreshGoodsTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.hideGuideArrow();
        if (this.screen.getGameIntf().getGoodsClickListener() != null) {
            this.screen.getGameIntf().getGoodsClickListener().run();
        }

    }
}
