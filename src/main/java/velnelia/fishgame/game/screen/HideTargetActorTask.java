/*
 * Hides boxWhite when run; ShowTargetActorTask makes it visible again.
 */
package velnelia.fishgame.game.screen;

class HideTargetActorTask implements Runnable {
    final GameScreen screen;

    HideTargetActorTask(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.boxWhite.setVisible(false);
    }
}
