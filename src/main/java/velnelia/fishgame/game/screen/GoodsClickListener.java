/*
 * Click handler that hides the guide arrow and logs the screen state and whether a goods listener
 * is set. If one is set, it runs that listener with screen shake paused around the call; the arrow
 * is hidden even when there is no listener.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GoodsClickListener extends ClickListener {
    final GameScreen screen;

    GoodsClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.screen.hideGuideArrow();
        Gdx.app.log("seebobber", String.format("clicked(): state: %d, %b", this.screen.state, this.screen.getGameIntf().getGoodsClickListener() == null));
        if (this.screen.getGameIntf().getGoodsClickListener() != null) {
            this.screen.setShakePaused(true);
            this.screen.getGameIntf().getGoodsClickListener().run();
            this.screen.setShakePaused(false);
        }

    }
}
