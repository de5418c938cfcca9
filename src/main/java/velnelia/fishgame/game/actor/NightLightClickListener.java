/*
 * Turns scene2d clicks into a call to the owner's optional click hook, read anew for each click.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NightLightClickListener extends ClickListener {

    final NightLightTimerActor owner;

    NightLightClickListener(NightLightTimerActor owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (owner.onClickListener != null) {
            owner.onClickListener.run();
        }
    }

}
