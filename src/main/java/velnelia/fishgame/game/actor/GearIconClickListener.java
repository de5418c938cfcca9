/*
 * Click handler that passes the clicked GearIconActor itself to its onIconClickListener, so one
 * listener can tell several icons apart; clicks are ignored while no listener is set.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GearIconClickListener extends ClickListener {
    final GearIconActor actor;

    GearIconClickListener(GearIconActor actor) {
        super();
        this.actor = actor;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (actor.onIconClickListener != null) {
            actor.onIconClickListener.onClick(actor);
        }
    }
}
