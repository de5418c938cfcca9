/*
 * Completion handler for the take-back animation: it logs, returns the rod actor to STATE_IDLE,
 * which swaps in the idle image, and only then runs onTakingBackFinished, so that callback sees
 * the idle state.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.Gdx;

import velnelia.fishgame.game.actor.base.AnimateListener;
import velnelia.fishgame.game.actor.base.AnimatedActor;

class YuGanTakingBackFinishedListener implements AnimateListener {
    final YuGanActor yuGan;

    YuGanTakingBackFinishedListener(YuGanActor yuGan) {
        this.yuGan = yuGan;
    }

    @Override
    public void onComplete(AnimatedActor actor) {
        Gdx.app.log(YuGanActor.TAG, "actorTakingBack.onComplete()");
        yuGan.setState(YuGanActor.STATE_IDLE);
        if (yuGan.onTakingBackFinished != null) {
            yuGan.onTakingBackFinished.run();
        }
    }
}
