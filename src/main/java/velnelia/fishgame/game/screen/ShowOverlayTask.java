package velnelia.fishgame.game.screen;

/**
 * Shows boxWhite; the hide tasks clear the same visibility flag.
 */
class ShowOverlayTask implements Runnable {
    final GameScreen screen;

    ShowOverlayTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.boxWhite.setVisible(true);
    }
}
