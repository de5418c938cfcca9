/*
 * Completion handler for the throw animation. It switches the rod actor to STATE_FISHING before
 * running onThrowingFinished, so the callback already sees the fishing state. Then, when a throw
 * start was recorded, it logs the milliseconds elapsed since throwStartTime.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.Gdx;

import velnelia.fishgame.game.actor.base.AnimateListener;
import velnelia.fishgame.game.actor.base.AnimatedActor;

class YuGanThrowingFinishedListener implements AnimateListener {
    final YuGanActor yuGan;

    YuGanThrowingFinishedListener(YuGanActor yuGan) {
        this.yuGan = yuGan;
    }

    @Override
    public void onComplete(AnimatedActor actor) {
        yuGan.setState(YuGanActor.STATE_FISHING);
        if (yuGan.onThrowingFinished != null) {
            yuGan.onThrowingFinished.run();
        }
        if (yuGan.throwStartTime > 0) {
            Gdx.app.log(YuGanActor.TAG,
                    String.format("YuGan Throwing Time: %d", System.currentTimeMillis() - yuGan.throwStartTime));
        }
    }
}
