/*
 * Hides boxWhite when run, with the same effect as HideTargetActorTask.
 */
package velnelia.fishgame.game.screen;

class HideTargetActorDelayedTask implements Runnable {
    final GameScreen screen;

    HideTargetActorDelayedTask(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.boxWhite.setVisible(false);
    }
}
