/*
 * Adds one wave actor at the stored point through the four-argument createWaveActor. Both trailing
 * values come from the caller, instead of the fixed values the tiny, small and medium tasks use.
 */
package velnelia.fishgame.game.screen;

class AddWaveActorTask implements Runnable {
    final GameScreen screen;
    final float x;
    final float y;
    final float scale;
    final float delay;

    AddWaveActorTask(GameScreen screen, float x, float y, float scale, float delay) {
        super();
        this.screen = screen;
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.delay = delay;
    }

    @Override
    public void run() {
        screen.effectGroup.addActor(screen.createWaveActor(x, y, scale, delay));
    }
}
