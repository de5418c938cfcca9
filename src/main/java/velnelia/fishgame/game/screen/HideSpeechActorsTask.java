/*
 * Hides whichever of the rod and net guide arrows is visible and clears that arrow's actions. This
 * stops any pending action from changing the arrow after it is hidden.
 */
package velnelia.fishgame.game.screen;

class HideSpeechActorsTask implements Runnable {
    final GameScreen screen;

    HideSpeechActorsTask(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.guideArrowRod.isVisible()) {
            screen.guideArrowRod.setVisible(false);
            screen.guideArrowRod.clearActions();
        }
        if (screen.guideArrowNet.isVisible()) {
            screen.guideArrowNet.setVisible(false);
            screen.guideArrowNet.clearActions();
        }
    }
}
