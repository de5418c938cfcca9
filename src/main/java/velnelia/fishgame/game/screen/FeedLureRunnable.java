/*
 * Feeds the stored lure id through the stage manager, then refreshes the screen's lure display so
 * the refresh reads the state after the feed.
 */
package velnelia.fishgame.game.screen;

class FeedLureRunnable implements Runnable {
    final int lureId;

    private final GameScreen screen;

    FeedLureRunnable(GameScreen screen, int lureId) {
        this.screen = screen;
        this.lureId = lureId;
    }

    @Override
    public void run() {
        screen.stageManager().doFeedLure(lureId);
        screen.refreshFeedLures();
    }
}
