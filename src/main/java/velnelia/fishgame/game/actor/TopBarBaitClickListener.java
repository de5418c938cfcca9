/*
 * Forwards a click on the top bar's bait area to the runnable returned by getOnBaitClickListener,
 * and does nothing when that getter returns null.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TopBarBaitClickListener extends ClickListener {
    final TopBarActor actor;

    TopBarBaitClickListener(TopBarActor actor) {
        super();
        this.actor = actor;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (actor.getOnBaitClickListener() != null) {
            actor.getOnBaitClickListener().run();
        }
    }
}
