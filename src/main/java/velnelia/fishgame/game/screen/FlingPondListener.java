/*
 * Turns a fling on the pond into the pond-selection dialog and pauses shake. This happens only in
 * state 2, with chaoWang hidden, no current tourney, and a pond whose type is not POND_FISH_FARM.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import velnelia.fishgame.game.data.FishPond;

class FlingPondListener extends ActorGestureListener {

    final GameScreen screen;

    FlingPondListener(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void fling(InputEvent event, float velocityX, float velocityY, int button) {
        if (screen.getState() == 2 && !screen.chaoWang.isVisible()
                && screen.configManager().getCurTourney() == null) {

            if (screen.configManager().getCurFishPond().getPondType() != FishPond.POND_FISH_FARM) {
                screen.getGameIntf().showSelectPondDialog();
                screen.setShakePaused(true);
            }
        }
    }
}
