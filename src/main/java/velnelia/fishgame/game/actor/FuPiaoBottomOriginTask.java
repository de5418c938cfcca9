/*
 * Fires the owner's optional wave hook, then pivots the bobber at its bottom center.
 */
package velnelia.fishgame.game.actor;

class FuPiaoBottomOriginTask implements Runnable {

    final FuPiaoActor owner;

    FuPiaoBottomOriginTask(FuPiaoActor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.onWaterWave != null) {
            owner.onWaterWave.run();
        }
        // A 20x40 bobber gets origin (10, 40).
        owner.bobber.setOrigin(owner.bobber.getWidth() / 2, owner.bobber.getHeight());
    }

}
