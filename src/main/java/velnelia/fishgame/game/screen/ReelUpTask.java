/*
 * Moves yuXian toward a point 10 units above yu and spawns a splash 5 units below the stored
 * vector. The vector is held by reference, so later changes to it move the splash.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.math.Vector2;

class ReelUpTask implements Runnable {

    final GameScreen screen;
    final Vector2 position;

    ReelUpTask(GameScreen screen, Vector2 position) {
        this.screen = screen;
        this.position = position;
    }

    @Override
    public void run() {
        screen.yuXian.moveToTarget(screen.yu.getX(), screen.yu.getY() + 10.0f, 1f);
        screen.spawnSplash(position.x, position.y - 5.0f);
    }
}
