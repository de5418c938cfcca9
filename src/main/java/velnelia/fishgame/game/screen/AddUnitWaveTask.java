/*
 * Runnable that, when run, builds a wave actor through createWaveActor at the stored position with
 * 1.0 as the last argument and adds it to the screen's effectGroup; AddSlowWaveTask passes 0.6
 * instead.
 */
package velnelia.fishgame.game.screen;

class AddUnitWaveTask implements Runnable {
    final GameScreen screen;
    final float posX;
    final float posY;

    AddUnitWaveTask(GameScreen screen, float posX, float posY) {
        this.screen = screen;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void run() {
        this.screen.effectGroup.addActor(this.screen.createWaveActor(this.posX, this.posY, 1.0F));
    }
}
