/*
 * Spawns ripples (4, 1.5) and a wave animation (0.3) at the stored point, reading its coordinates
 * when run rather than when the task is built.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.math.Vector2;

class ShowSplashAtPointTask implements Runnable {
    final GameScreen screen;
    final Vector2 point;

    ShowSplashAtPointTask(GameScreen screen, Vector2 point) {
        this.screen = screen;
        this.point = point;
    }

    @Override
    public void run() {
        this.screen.spawnRipples(this.point.x, this.point.y, 4, 1.5F);
        this.screen.spawnWaveAnim(this.point.x, this.point.y, 0.3F);
    }
}
