/*
 * Click listener that passes the fixed value 6020 to the owning screen's doFeedLure when its actor
 * is clicked; the two sibling handlers differ only in that value.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// 喂饵按钮点击事件
class FeedLure6020ClickHandler extends ClickListener {
    private final GameScreen screen;

    FeedLure6020ClickHandler(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.doFeedLure(6020);
    }
}
