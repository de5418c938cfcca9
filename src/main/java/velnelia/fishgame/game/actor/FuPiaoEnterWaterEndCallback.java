/*
 * Forwards to the owner's enter-water-end hook, read at run time, so a hook set after construction
 * still fires.
 */
package velnelia.fishgame.game.actor;

class FuPiaoEnterWaterEndCallback implements Runnable {

    final FuPiaoActor owner;

    FuPiaoEnterWaterEndCallback(FuPiaoActor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.onEnterWaterEnd != null) {
            owner.onEnterWaterEnd.run();
        }
    }

}
