/*
 * Runs the actor's listener runnable if one is set; with a null listener, running this does
 * nothing.
 */
package velnelia.fishgame.game.actor;

class YuXianCallbackRunnable implements Runnable {
    final YuXianActor actor;

    YuXianCallbackRunnable(YuXianActor actor) {
        this.actor = actor;
    }

    @Override
    public void run() {
        if (actor.listener != null) {
            actor.listener.run();
        }
    }
}
