/*
 * Restarts the catch sound. Sound.stop ends every playing instance before play, so repeated runs
 * never stack copies.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.Assets;

class PlayFishCatchSoundTask implements Runnable {
    final GameScreen screen;

    PlayFishCatchSoundTask(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        Assets.sndFishCatch.stop();
        Assets.sndFishCatch.play();
    }
}
