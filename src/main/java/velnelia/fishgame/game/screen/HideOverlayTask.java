package velnelia.fishgame.game.screen;

/**
 * Hides boxWhite; ShowOverlayTask sets the same visibility back to true.
 */
class HideOverlayTask implements Runnable {
    final GameScreen screen;

    HideOverlayTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.boxWhite.setVisible(false);
    }
}
