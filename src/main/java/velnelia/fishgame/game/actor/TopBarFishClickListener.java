/*
 * Forwards a click on the top bar's fish area to the runnable returned by getOnFishClickListener,
 * and does nothing when that getter returns null.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TopBarFishClickListener extends ClickListener {
    final TopBarActor actor;

    TopBarFishClickListener(TopBarActor actor) {
        super();
        this.actor = actor;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (actor.getOnFishClickListener() != null) {
            actor.getOnFishClickListener().run();
        }
    }
}
