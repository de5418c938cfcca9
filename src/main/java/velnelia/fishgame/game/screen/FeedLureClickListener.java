/*
 * Toolbar click handler that always feeds the lure with id 6001 through the screen's doFeedLure,
 * ignoring the click coordinates.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Feed lure clicked listener of toolbar.
 */
class FeedLureClickListener extends ClickListener {

    final GameScreen screen;

    FeedLureClickListener(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.doFeedLure(6001);
    }
}
