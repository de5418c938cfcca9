/*
 * Clears yu's mask; BobberDragListener runs it inside yu's drop sequence just before yu is made
 * visible.
 */
package velnelia.fishgame.game.screen;

class UnmaskOnDragTask implements Runnable {
    final BobberDragListener dragListener;

    UnmaskOnDragTask(BobberDragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public void run() {
        this.dragListener.screen.yu.setMasked(false);
    }
}
