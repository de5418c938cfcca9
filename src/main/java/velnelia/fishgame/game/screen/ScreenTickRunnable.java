/*
 * Periodic tick that saves changed gear timers and counts down two refresh counters: tourneyMode
 * while a tourney is active and pondChangeCount in a normal pond. When a counter drops to zero or
 * below, the tick requests a fresh player count and resets that counter. The displayed number is
 * set on every tick.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.Gdx;

class ScreenTickRunnable implements Runnable {

    private final GameScreen screen;

    ScreenTickRunnable(GameScreen screen){
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.gearManager().saveGearTimerChanged();

        if (screen.configManager().getCurTourney() != null) {
            screen.tourneyMode--;
            if (screen.tourneyMode <= 0) {
                // 刷新比赛人数
                screen.getGameIntf().refreshTourneyPlayerNum();
                // The countdown restarts from randomDelay, so tourney refreshes come at varying
                // intervals.
                screen.tourneyMode = screen.randomDelay();
                Gdx.app.log("seebobber", String.format("tourneyPlayerNumTimer: %d", screen.tourneyMode));
            }
            screen.playerNum.setPlayerNum(screen.getGameIntf().getTourneyPlayerNum());
        }

        if (screen.isNormalPond()) {
            screen.pondChangeCount--;
            if (screen.pondChangeCount <= 0) {
                // 刷新鱼塘在线人数
                screen.getGameIntf().refreshPondUserNum();
                // Resetting to 30 means the next pond refresh comes 30 ticks later, since each
                // tick subtracts 1 and the refresh fires at 0.
                screen.pondChangeCount = 30;
            }
            screen.playerNum.setPlayerNum(screen.getGameIntf().getPondUserNum());
        }
    }
}
