/*
 * Plays the shared Assets.sndCoinPrize sound each time it runs, whatever the state of the
 * roulette.
 */
package velnelia.fishgame.game.actor;

import velnelia.fishgame.game.Assets;

class RouletteCoinPrizeSoundRunnable implements Runnable {
    final RouletteActor actor;

    RouletteCoinPrizeSoundRunnable(RouletteActor actor) {
        this.actor = actor;
    }

    @Override
    public void run() {
        Assets.sndCoinPrize.play();
    }
}
