/*
 * Click listener for the goods button. It hides the guide arrow and logs the screen state and
 * whether the goods listener is missing. It then runs that listener with shake paused.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// 仓库点击事件
class GoodsClickHandler extends ClickListener {
    private final GameScreen screen;

    GoodsClickHandler(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.hideGuideArrow();
        // The %b flag logs true when no goods listener is set, which is the case where the click
        // does nothing beyond hiding the arrow.
        Gdx.app.log("seebobber", String.format("clicked(): state: %d, %b", screen.state,
                screen.getGameIntf().getGoodsClickListener() == null));
        if (screen.getGameIntf().getGoodsClickListener() != null) {
            // Shake resumes right after the synchronous listener call returns.
            screen.setShakePaused(true);
            screen.getGameIntf().getGoodsClickListener().run();
            screen.setShakePaused(false);
        }
    }
}
