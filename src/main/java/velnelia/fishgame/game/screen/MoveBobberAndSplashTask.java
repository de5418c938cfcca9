/*
 * Calls yuXian.moveToTarget with yu's x and yu's y plus 10, passing 1.0, then spawns a splash 5
 * below the stored point. The point is held by reference, so changes to that Vector2 before run
 * move the splash.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.math.Vector2;

class MoveBobberAndSplashTask implements Runnable {
    final GameScreen screen;
    final Vector2 point;

    MoveBobberAndSplashTask(GameScreen screen, Vector2 point) {
        this.screen = screen;
        this.point = point;
    }

    @Override
    public void run() {
        this.screen.yuXian.moveToTarget(this.screen.yu.getX(), this.screen.yu.getY() + 10.0F, 1.0F);
        this.screen.spawnSplash(this.point.x, this.point.y - 5.0F);
    }
}
