/*
 * Calls yuXian.moveToTarget with yu's x and 10 below yu's y, passing 1.0; MoveBobberAndSplashTask
 * uses 10 above instead.
 */
package velnelia.fishgame.game.screen;

class MoveBobberDownTask implements Runnable {
    final GameScreen screen;

    MoveBobberDownTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.yuXian.moveToTarget(this.screen.yu.getX(), this.screen.yu.getY() - 10.0F, 1.0F);
    }
}
