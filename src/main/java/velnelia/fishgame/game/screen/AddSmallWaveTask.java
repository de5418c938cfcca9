/*
 * Adds one wave actor at the stored point to the effect group. It passes 1.0 as the third
 * createWaveActor argument, where the tiny and medium tasks pass 0.3 and 0.6.
 */
package velnelia.fishgame.game.screen;

class AddSmallWaveTask implements Runnable {
    final GameScreen screen;
    final float x;
    final float y;

    AddSmallWaveTask(GameScreen screen, float x, float y) {
        super();
        this.screen = screen;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        screen.effectGroup.addActor(screen.createWaveActor(x, y, 1.0f));
    }
}
