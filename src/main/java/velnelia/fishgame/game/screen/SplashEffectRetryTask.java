/*
 * Spawns four ripples and a wave animation at the stored point, the same calls SplashEffectTask
 * makes. The vector is read when the task runs, so changes made after construction move the
 * effect.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.math.Vector2;

class SplashEffectRetryTask implements Runnable {
    final GameScreen screen;
    final Vector2 position;

    SplashEffectRetryTask(GameScreen screen, Vector2 position) {
        super();
        this.screen = screen;
        this.position = position;
    }

    @Override
    public void run() {
        screen.spawnRipples(position.x, position.y, 4, 1.5f);
        screen.spawnWaveAnim(position.x, position.y, 0.3f);
    }
}
