/*
 * Turns a click anywhere on the PlayerNumActor into a run of its onClickListener runnable,
 * ignoring the event and coordinates; clicks do nothing while it is null.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PlayerNumClickListener extends ClickListener {
    final PlayerNumActor actor;

    PlayerNumClickListener(PlayerNumActor actor) {
        super();
        this.actor = actor;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (actor.onClickListener != null) {
            actor.onClickListener.run();
        }
    }
}
