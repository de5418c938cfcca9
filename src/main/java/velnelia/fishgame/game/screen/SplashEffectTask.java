/*
 * Spawns four ripples and a 0.3 wave animation at the stored point. NoFishTask uses the same pair
 * at yu's position.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.math.Vector2;

class SplashEffectTask implements Runnable {
    final GameScreen screen;
    final Vector2 position;

    SplashEffectTask(GameScreen screen, Vector2 position) {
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
