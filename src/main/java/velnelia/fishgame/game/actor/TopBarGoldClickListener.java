/*
 * Forwards a click on the top bar's gold area to the runnable returned by getOnGoldClickListener,
 * and does nothing when that getter returns null.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TopBarGoldClickListener extends ClickListener {
    final TopBarActor actor;

    TopBarGoldClickListener(TopBarActor actor) {
        super();
        this.actor = actor;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (actor.getOnGoldClickListener() != null) {
            actor.getOnGoldClickListener().run();
        }
    }
}
