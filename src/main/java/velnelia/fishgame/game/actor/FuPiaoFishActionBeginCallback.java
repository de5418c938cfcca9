/*
 * Forwards to the owner's fish-action-begin hook, read on each run, so the hook can be set or
 * cleared later.
 */
package velnelia.fishgame.game.actor;

class FuPiaoFishActionBeginCallback implements Runnable {

    final FuPiaoActor owner;

    FuPiaoFishActionBeginCallback(FuPiaoActor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.onFishActionBegin != null) {
            owner.onFishActionBegin.run();
        }
    }

}
