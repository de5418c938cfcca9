/*
 * Forwards to the actor's onEnterWaterEnd callback when one is set; when it is null, running this
 * does nothing.
 */
package velnelia.fishgame.game.actor;

class FuPiaoEnterWaterEndRunnable implements Runnable {
    final FuPiaoActor actor;

    FuPiaoEnterWaterEndRunnable(FuPiaoActor actor) {
        this.actor = actor;
    }

    @Override
    public void run() {
        if (actor.onEnterWaterEnd != null) {
            actor.onEnterWaterEnd.run();
        }
    }
}
