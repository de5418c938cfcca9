/*
 * Animation listener that removes the finished actor from its parent when the actor reports
 * completion. This stops one-shot effects from piling up.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.actor.base.AnimateListener;
import velnelia.fishgame.game.actor.base.AnimatedActor;

class RemoveActorOnCompleteListener implements AnimateListener {
    final GameScreen screen;

    RemoveActorOnCompleteListener(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onComplete(AnimatedActor effectActor) {
        effectActor.remove();
    }
}
