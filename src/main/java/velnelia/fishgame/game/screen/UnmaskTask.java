/*
 * Clears yu's mask flag, undoing the setMasked(true) that the catch result tasks apply.
 */
package velnelia.fishgame.game.screen;

class UnmaskTask implements Runnable {

    final GameScreen screen;

    UnmaskTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.yu.setMasked(false);
    }
}
