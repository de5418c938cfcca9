/*
 * Adds a wave actor to the effect group at an offset of (x, y) from fupiaoX and fupiaoY. It passes
 * 1.5 plus the stored scale. The bobber coordinates are read when the task runs, not when it is
 * built.
 */
package velnelia.fishgame.game.screen;

class AddOffsetWaveTask implements Runnable {
    final GameScreen screen;
    final float x;
    final float y;
    final float scale;

    AddOffsetWaveTask(GameScreen screen, float x, float y, float scale) {
        super();
        this.screen = screen;
        this.x = x;
        this.y = y;
        this.scale = scale;
    }

    @Override
    public void run() {
        screen.effectGroup.addActor(screen.createWaveActor(screen.fupiaoX + x, screen.fupiaoY + y, 1.5f, scale));
    }
}
