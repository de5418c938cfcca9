/*
 * Restarts the catch sound. Sound.stop ends every playing instance first, so repeated runs never
 * stack overlapping copies.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.Assets;

class PlayFishCatchSoundAltTask implements Runnable {
    final GameScreen screen;

    PlayFishCatchSoundAltTask(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        Assets.sndFishCatch.stop();
        Assets.sndFishCatch.play();
    }
}
