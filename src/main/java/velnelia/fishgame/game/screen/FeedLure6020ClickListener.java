/*
 * Click handler that calls screen.doFeedLure with the fixed value 6020; the sibling listeners
 * differ only in the value they pass.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FeedLure6020ClickListener extends ClickListener {
    final GameScreen screen;

    FeedLure6020ClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.screen.doFeedLure(6020);
    }
}
