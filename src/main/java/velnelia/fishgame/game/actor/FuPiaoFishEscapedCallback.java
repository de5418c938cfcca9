/*
 * Forwards to the owner's fish-escaped hook, read on each run, and does nothing when it is null.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.Gdx;

class FuPiaoFishEscapedCallback implements Runnable {

    final FuPiaoActor owner;

    FuPiaoFishEscapedCallback(FuPiaoActor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.onFishEscaped != null) {
            // Logs only when a hook exists.
            Gdx.app.log("FuPiaoActor", "onFishEscaped.handle()");
            owner.onFishEscaped.run();
        }
    }

}
