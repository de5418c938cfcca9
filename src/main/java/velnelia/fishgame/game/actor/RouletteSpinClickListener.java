/*
 * On click, starts a roulette spin and then disables touch on both the pointer and the plate
 * images, so those images stop receiving clicks once a spin has begun.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RouletteSpinClickListener extends ClickListener {
    final RouletteActor actor;

    RouletteSpinClickListener(RouletteActor actor) {
        super();
        this.actor = actor;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        actor.spin();
        actor.pointerImage.setTouchable(Touchable.disabled);
        actor.plateImage.setTouchable(Touchable.disabled);
    }
}
