/*
 * Records an empty catch with type 0 and weight 0. If the no-fish window setting is on, it shows
 * the take-hint dialog with shake paused; otherwise it returns straight to state 2.
 */
package velnelia.fishgame.game.screen;

class NoFishHintTask implements Runnable {

    final GameScreen screen;

    NoFishHintTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.dataManager().refreshFishData(false, 0, 0);
        if (screen.configManager().isShowNoFishWindow()) {
            screen.getGameIntf().showTakeHintDialog();
            // 防止拨动手机 续钩
            screen.setShakePaused(true);
        } else {
            screen.setState(2);
        }
    }
}
