/*
 * Plays the hook effect at the stored fupiaoX and fupiaoY. It calls spawnRipples with 4 and 1.5F
 * and spawnWaveAnim with 0.3F, then plays the catch sound unless music is masked.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.Assets;

class FishGetEffectRunnable implements Runnable {

    private final GameScreen screen;

    FishGetEffectRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.spawnRipples(screen.fupiaoX, screen.fupiaoY, 4, 1.5F);
        screen.spawnWaveAnim(screen.fupiaoX, screen.fupiaoY, 0.3F);
        if (!screen.configManager().isMaskMusic()) {
            Assets.sndGetFish.play();
        }
    }
}
