package velnelia.fishgame.game.screen;

import com.badlogic.gdx.Gdx;

/**
 * Each run counts the active timers down by one. A refresh happens once a timer reaches zero or
 * below.
 */
class ScreenTickRunnable implements Runnable {

    private final GameScreen screen;

    ScreenTickRunnable(GameScreen screen){
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.gearManager().saveGearTimerChanged();

        if (screen.configManager().getCurTourney() != null) {
            screen.tourneyPlayerNumTimer--;
            if (screen.tourneyPlayerNumTimer <= 0) {
                // 刷新比赛人数
                screen.getGameIntf().refreshTourneyPlayerNum();
                // The tourney interval comes from the screen, while the pond refresh uses a fixed
                // 30 runs.
                screen.tourneyPlayerNumTimer = screen.getTourneyPlayerNumInterval();
                Gdx.app.log("seebobber", String.format("tourneyPlayerNumTimer: %d", screen.tourneyPlayerNumTimer));
            }
            // The count is shown every run, from the last fetched value.
            screen.playerNumView.setPlayerNum(screen.getGameIntf().getTourneyPlayerNum());
        }

        // If both counts apply, the pond count is set last and stays displayed.
        if (screen.isPondUserNumShown()) {
            screen.pondUserNumTimer--;
            if (screen.pondUserNumTimer <= 0) {
                // 刷新鱼塘在线人数
                screen.getGameIntf().refreshPondUserNum();
                screen.pondUserNumTimer = 30;
            }
            screen.playerNumView.setPlayerNum(screen.getGameIntf().getPondUserNum());
        }
    }
}
