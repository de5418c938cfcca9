/*
 * Asks the game interface to act on the stored goods id through callDoWithGoods, passing 1 as the
 * second argument on every call.
 */
package velnelia.fishgame.game.screen;

class GoodsCallRunnable implements Runnable {
    final int goodsId;

    private final GameScreen screen;

    GoodsCallRunnable(GameScreen screen, int goodsId) {
        this.screen = screen;
        this.goodsId = goodsId;
    }

    @Override
    public void run() {
        screen.getGameIntf().callDoWithGoods(goodsId, 1);
    }
}
