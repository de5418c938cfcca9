/*
 * On click, runs the fish-data listener from the game interface with screen shake paused around
 * the call; if no listener is set, nothing happens.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// 数据板点击事件
class FishDataClickHandler extends ClickListener {
    private final GameScreen screen;

    FishDataClickHandler(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (screen.getGameIntf().getFishDataClickListener() != null) {
            // Shake is paused only while the synchronous run call lasts and resumes as soon as it
            // returns.
            screen.setShakePaused(true);
            screen.getGameIntf().getFishDataClickListener().run();
            screen.setShakePaused(false);
        }
    }
}
