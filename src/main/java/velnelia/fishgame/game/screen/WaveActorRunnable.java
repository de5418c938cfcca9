/*
 * Adds one wave actor to effectGroup at fupiaoX and fupiaoY as read at run time, shifted by the
 * stored offsets, passing 1.5F and the stored scale as the last two arguments.
 */
package velnelia.fishgame.game.screen;

class WaveActorRunnable implements Runnable {

    private final GameScreen screen;
    private final float offsetX;
    private final float offsetY;
    private final float scale;

    WaveActorRunnable(GameScreen screen, float offsetX, float offsetY, float scale) {
        this.screen = screen;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
    }

    @Override
    public void run() {
        screen.effectGroup.addActor(screen.createWaveActor(screen.fupiaoX + offsetX, screen.fupiaoY + offsetY,
                1.5F, scale));
    }
}
