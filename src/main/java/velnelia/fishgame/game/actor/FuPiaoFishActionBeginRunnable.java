/*
 * Forwards to the actor's onFishActionBegin callback when one is set; with none registered,
 * running it does nothing.
 */
package velnelia.fishgame.game.actor;

class FuPiaoFishActionBeginRunnable implements Runnable {
    final FuPiaoActor actor;

    FuPiaoFishActionBeginRunnable(FuPiaoActor actor) {
        this.actor = actor;
    }

    @Override
    public void run() {
        if (actor.onFishActionBegin != null) {
            actor.onFishActionBegin.run();
        }
    }
}
