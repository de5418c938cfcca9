/*
 * Forwards a click on the top bar's right icon to the runnable returned by
 * getOnRightIconClickListener, and ignores the click when that getter returns null.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TopBarRightIconClickListener extends ClickListener {
    final TopBarActor actor;

    TopBarRightIconClickListener(TopBarActor actor) {
        super();
        this.actor = actor;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (actor.getOnRightIconClickListener() != null) {
            actor.getOnRightIconClickListener().run();
        }
    }
}
