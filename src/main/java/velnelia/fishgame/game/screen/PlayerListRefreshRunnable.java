/*
 * Opens the pond or tourney player list depending on whether a tourney is active, and leaves
 * screen shake paused afterwards.
 */
package velnelia.fishgame.game.screen;

class PlayerListRefreshRunnable implements Runnable {
    private final GameScreen screen;

    PlayerListRefreshRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // 显示在线玩家列表，并让人数在下次计时时立即刷新
        if (screen.getGameIntf().getConfigManager().getCurTourney() == null) {
            screen.getGameIntf().showPondPlayers();
            // Zero makes ScreenTickRunnable's next decrement reach -1, which is at most 0, so the
            // player count refreshes on that very tick.
            screen.pondChangeCount = 0;
        } else {
            screen.getGameIntf().showTourneyPlayers();
            screen.tourneyMode = 0;
        }
        screen.setShakePaused(true);
    }
}
