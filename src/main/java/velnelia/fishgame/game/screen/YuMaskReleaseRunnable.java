/*
 * Clears the mask on the screen's yu actor; YuDragListener runs it mid-sequence, just before yu is
 * made visible for its drop.
 */
package velnelia.fishgame.game.screen;

class YuMaskReleaseRunnable implements Runnable {

    private final YuDragListener dragListener;

    YuMaskReleaseRunnable(YuDragListener dragListener){
        this.dragListener = dragListener;
    }

    @Override
    public void run() {
        // 鱼遮罩释放
        dragListener.screen.yu.setMasked(false);
    }
}
