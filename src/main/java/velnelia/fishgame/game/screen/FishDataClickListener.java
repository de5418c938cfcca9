/*
 * Click handler that runs the game interface's fish-data listener with screen shake paused around
 * that call; when no listener is set, it does nothing and shake is left alone.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FishDataClickListener extends ClickListener {
    final GameScreen screen;

    FishDataClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (this.screen.getGameIntf().getFishDataClickListener() != null) {
            this.screen.setShakePaused(true);
            this.screen.getGameIntf().getFishDataClickListener().run();
            this.screen.setShakePaused(false);
        }

    }
}
