/*
 * Forwards to the owner's listener field, read on each run, so a null or later-set listener is
 * handled.
 */
package velnelia.fishgame.game.actor;

class YuXianCallback implements Runnable {

    final YuXianActor owner;

    YuXianCallback(YuXianActor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.run();
        }
    }

}
