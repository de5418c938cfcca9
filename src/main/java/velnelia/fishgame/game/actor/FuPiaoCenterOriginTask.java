/*
 * Fires the owner's optional wave hook, then pivots the bobber at its exact center.
 */
package velnelia.fishgame.game.actor;

class FuPiaoCenterOriginTask implements Runnable {

    final FuPiaoActor owner;

    FuPiaoCenterOriginTask(FuPiaoActor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.onWaterWave != null) {
            owner.onWaterWave.run();
        }
        // A 20x40 bobber gets origin (10, 20).
        owner.bobber.setOrigin(owner.bobber.getWidth() / 2, owner.bobber.getHeight() / 2);
    }

}
