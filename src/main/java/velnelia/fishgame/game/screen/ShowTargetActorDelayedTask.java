/*
 * Makes boxWhite visible when run, with the same effect as ShowTargetActorTask.
 */
package velnelia.fishgame.game.screen;

class ShowTargetActorDelayedTask implements Runnable {
    final GameScreen screen;

    ShowTargetActorDelayedTask(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.boxWhite.setVisible(true);
    }
}
