/*
 * Scene2d click listener that turns any click on the NightLightTimerActor into a run of its
 * onClickListener runnable; the coordinates are ignored, and a null runnable swallows the click.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NightLightTimerClickListener extends ClickListener {
    final NightLightTimerActor actor;

    NightLightTimerClickListener(NightLightTimerActor actor) {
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
