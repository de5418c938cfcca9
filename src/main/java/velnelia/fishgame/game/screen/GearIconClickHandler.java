/*
 * Opens the change-gear dialog for the tapped icon's slot. It acts only in state 2 or 4 and only
 * when the icon holds gear. The slot comes from GearUtils.getCategoryId applied to the gear id,
 * and shake is paused before the dialog is requested.
 */
package velnelia.fishgame.game.screen;

import velnelia.fishgame.game.actor.GearIconActor;
import velnelia.fishgame.game.utils.GearUtils;

/**
 * Gear icon click listener.
 */
class GearIconClickHandler implements GearIconActor.OnIconClickListener {

    final GameScreen screen;

    GearIconClickHandler(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onClick(GearIconActor iconActor) {
        // 重新装备
        if (screen.getState() == 2 || screen.getState() == 4) {
            if (iconActor.getGear() != null) {
                int slot = GearUtils.getCategoryId(iconActor.getGear().id);
                screen.setShakePaused(true);
                screen.getGameIntf().showChangeGearDialog(slot);
            }
        }

    }

}
