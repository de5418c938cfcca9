/*
 * Reports the roulette's finished result by passing its type and award to doneListener, if one is
 * registered.
 */
package velnelia.fishgame.game.actor;

class RouletteDoneRunnable implements Runnable {
    final RouletteActor actor;

    RouletteDoneRunnable(RouletteActor actor) {
        this.actor = actor;
    }

    @Override
    public void run() {
        if (actor.doneListener != null) {
            actor.doneListener.onDone(actor.type, actor.award);
        }
    }
}
