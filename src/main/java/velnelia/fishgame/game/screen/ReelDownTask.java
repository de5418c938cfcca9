/*
 * Moves yuXian toward a point 10 units below yu, using yu's position at run time.
 */
package velnelia.fishgame.game.screen;

class ReelDownTask implements Runnable {

    final GameScreen screen;

    ReelDownTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.yuXian.moveToTarget(screen.yu.getX(), screen.yu.getY() - 10.0f, 1f);
    }
}
