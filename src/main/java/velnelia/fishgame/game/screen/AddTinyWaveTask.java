/*
 * Adds one wave actor at the stored point to the effect group. It passes 0.3 as the third
 * createWaveActor argument, where the small and medium tasks pass 1.0 and 0.6.
 */
package velnelia.fishgame.game.screen;

class AddTinyWaveTask implements Runnable {
    final GameScreen screen;
    final float x;
    final float y;

    AddTinyWaveTask(GameScreen screen, float x, float y) {
        super();
        this.screen = screen;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        screen.effectGroup.addActor(screen.createWaveActor(x, y, 0.3f));
    }
}
