/*
 * Deferred task that adds one wave actor at the stored point to the screen's effect group. It
 * passes 0.6 as the third createWaveActor argument, where the tiny and small tasks pass 0.3 and
 * 1.0.
 */
package velnelia.fishgame.game.screen;

class AddMediumWaveTask implements Runnable {
    final GameScreen screen;
    final float x;
    final float y;

    AddMediumWaveTask(GameScreen screen, float x, float y) {
        super();
        this.screen = screen;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        screen.effectGroup.addActor(screen.createWaveActor(x, y, 0.6f));
    }
}
