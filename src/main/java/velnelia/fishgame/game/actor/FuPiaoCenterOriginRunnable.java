/*
 * Fires the actor's optional onWaterWave callback, then sets the bobber's origin to its exact
 * centre, so rotation and scaling pivot around the middle.
 */
package velnelia.fishgame.game.actor;

class FuPiaoCenterOriginRunnable implements Runnable {
    final FuPiaoActor actor;

    FuPiaoCenterOriginRunnable(FuPiaoActor actor) {
        this.actor = actor;
    }

    @Override
    public void run() {
        if (actor.onWaterWave != null) {
            actor.onWaterWave.run();
        }
        actor.bobber.setOrigin(actor.bobber.getWidth() / 2, actor.bobber.getHeight() / 2);
    }
}
