/*
 * Forwards a click on the top bar's left icon to the runnable returned by
 * getOnLeftIconClickListener, and ignores the click when that getter returns null.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TopBarLeftIconClickListener extends ClickListener {
    final TopBarActor actor;

    TopBarLeftIconClickListener(TopBarActor actor) {
        super();
        this.actor = actor;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (actor.getOnLeftIconClickListener() != null) {
            actor.getOnLeftIconClickListener().run();
        }
    }
}
