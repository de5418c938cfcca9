/*
 * Flips the night light. The new value is the inverse of the timer's power flag and is written to
 * both the gear manager and the timer so the two match.
 */
package velnelia.fishgame.game.screen;

class NightLightToggleRunnable implements Runnable {
    private final GameScreen screen;

    NightLightToggleRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        boolean power = !screen.nightLightTimer.isPowerOn();
        screen.gearManager().setNightLightOn(power);
        screen.nightLightTimer.setPowerOn(power);
    }
}
