/*
 * Fires the actor's optional onWaterWave callback, then pins the bobber's origin to its bottom
 * centre, the pivot for later rotation and scaling.
 */
package velnelia.fishgame.game.actor;

class FuPiaoBottomOriginRunnable implements Runnable {
    final FuPiaoActor actor;

    FuPiaoBottomOriginRunnable(FuPiaoActor actor) {
        this.actor = actor;
    }

    @Override
    public void run() {
        if (actor.onWaterWave != null) {
            actor.onWaterWave.run();
        }
        actor.bobber.setOrigin(actor.bobber.getWidth() / 2, actor.bobber.getHeight());
    }
}
