/*
 * Animation listener whose onComplete detaches the finished actor with remove(), so the actor
 * leaves its parent once its animation completes.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.actor.base.AnimateListener;
import velnelia.fishgame.game.actor.base.AnimatedActor;

class RemoveAnimatedActorListener implements AnimateListener {
    final GameScreen screen;

    RemoveAnimatedActorListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onComplete(AnimatedActor actor) {
        actor.remove();
    }
}
