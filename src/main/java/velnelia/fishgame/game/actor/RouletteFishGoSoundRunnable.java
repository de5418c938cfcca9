/*
 * Plays the shared Assets.sndFishGo sound each time it runs, without checking the roulette's
 * state.
 */
package velnelia.fishgame.game.actor;

import velnelia.fishgame.game.Assets;

class RouletteFishGoSoundRunnable implements Runnable {
    final RouletteActor actor;

    RouletteFishGoSoundRunnable(RouletteActor actor) {
        this.actor = actor;
    }

    @Override
    public void run() {
        Assets.sndFishGo.play();
    }
}
