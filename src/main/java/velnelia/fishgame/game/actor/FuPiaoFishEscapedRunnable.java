/*
 * Logs a line and then invokes the actor's onFishEscaped callback; when no callback is set, both
 * are skipped and nothing is logged.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.Gdx;

class FuPiaoFishEscapedRunnable implements Runnable {
    final FuPiaoActor actor;

    FuPiaoFishEscapedRunnable(FuPiaoActor actor) {
        this.actor = actor;
    }

    @Override
    public void run() {
        if (actor.onFishEscaped != null) {
            Gdx.app.log("FuPiaoActor", "onFishEscaped.handle()");
            actor.onFishEscaped.run();
        }
    }
}
