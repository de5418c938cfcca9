/*
 * Runnable that, when run, asks the screen's createWaveActor for a wave actor at the position
 * captured at construction and adds it to effectGroup, passing 0.6 where AddUnitWaveTask passes
 * 1.0.
 */
package velnelia.fishgame.game.screen;

class AddSlowWaveTask implements Runnable {
    final GameScreen screen;
    final float posX;
    final float posY;

    AddSlowWaveTask(GameScreen screen, float posX, float posY) {
        this.screen = screen;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void run() {
        this.screen.effectGroup.addActor(this.screen.createWaveActor(this.posX, this.posY, 0.6F));
    }
}
