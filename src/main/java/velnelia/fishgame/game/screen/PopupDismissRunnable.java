/*
 * Hides the tourney group and returns the screen to state 2, the only state in which
 * TouchDownListener accepts a cast.
 */
package velnelia.fishgame.game.screen;

class PopupDismissRunnable implements Runnable {

    private final GameScreen screen;

    PopupDismissRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.tourneyGroup.setVisible(false);
        screen.setState(2);
    }
}
