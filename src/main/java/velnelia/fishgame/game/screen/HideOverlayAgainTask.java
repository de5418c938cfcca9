package velnelia.fishgame.game.screen;

/**
 * Same body as HideOverlayTask; either one hides boxWhite.
 */
class HideOverlayAgainTask implements Runnable {
    final GameScreen screen;

    HideOverlayAgainTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.boxWhite.setVisible(false);
    }
}
