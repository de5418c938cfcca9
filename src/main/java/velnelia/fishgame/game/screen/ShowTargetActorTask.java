/*
 * Makes boxWhite visible when run; HideTargetActorTask hides it again.
 */
package velnelia.fishgame.game.screen;

class ShowTargetActorTask implements Runnable {
    final GameScreen screen;

    ShowTargetActorTask(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.boxWhite.setVisible(true);
    }
}
