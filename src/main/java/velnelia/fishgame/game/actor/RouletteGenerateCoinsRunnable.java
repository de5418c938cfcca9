/*
 * Asks the roulette to generate coins, with the fixed argument 100, on every run.
 */
package velnelia.fishgame.game.actor;

class RouletteGenerateCoinsRunnable implements Runnable {
    final RouletteActor actor;

    RouletteGenerateCoinsRunnable(RouletteActor actor) {
        this.actor = actor;
    }

    @Override
    public void run() {
        actor.generateCoins(100);
    }
}
