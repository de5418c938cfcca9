/*
 * Drag handler that moves the screen's chaoWang with the pointer and steps its yuType through a
 * small set of values. At drag start it stores a grab offset. Each drag step places chaoWang by
 * that offset. While yuType is -1, touching yu records the current fish type and hides yu and
 * yuXian. Once a type is held, reaching the enlarged yuhu area sets yuType to -2, cancels the drag
 * and queues an action sequence on yu that runs UnmaskOnDragTask and then GetFishOnDragTask.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

class BobberDragListener extends DragListener {
    final GameScreen screen;

    BobberDragListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void dragStart(InputEvent event, float x, float y, int pointer) {
        // The grab offset is fixed at nine tenths of chaoWang's width and one tenth of its height,
        // not taken from the touch point; a 100 by 50 chaoWang gives an offset of 90 and 5.
        this.screen.chaoWangStartX = this.screen.chaoWang.getWidth() / 10.0F * 9.0F;
        this.screen.chaoWangStartY = this.screen.chaoWang.getHeight() / 10.0F * 1.0F;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        this.screen.hideGuideArrow();
        // x and y arrive local to chaoWang, so they are converted to stage space first;
        // subtracting the stored offset keeps that point of chaoWang under the pointer.
        Vector2 stagePos = this.screen.chaoWang.localToStageCoordinates(new Vector2(x, y));
        this.screen.chaoWang.setPosition(stagePos.x - this.screen.chaoWangStartX, stagePos.y - this.screen.chaoWangStartY);
        // -1 means nothing is held yet; -2 means the drop already happened, so later drag events
        // skip both branches.
        if (this.screen.chaoWang.getYuType() == -1) {
            if (this.screen.chaoWang.isTouchFish(this.screen.yu.getX(), this.screen.yu.getY())) {
                // The type comes from the stage manager, not from yu; once it is set, yuType is no
                // longer -1, so this branch runs at most once until yuType is reset.
                this.screen.chaoWang.setYuType(this.screen.stageManager().getCurFishType());
                this.screen.yu.setVisible(false);
                // Stops any action still running on yu before it is hidden.
                this.screen.yu.clearActions();
                this.screen.yuGan.setState(1);
                this.screen.yuXian.setVisible(false);
                this.screen.showFishGetLabel();
            }
        } else if (this.screen.chaoWang.getYuType() != -2) {
            // The drop area is yuhu with its height tripled; a 40-high image accepts drops up
            // to 120.
            Rectangle yuhuRect = new Rectangle(this.screen.yuhu.getX(), this.screen.yuhu.getY(), this.screen.yuhu.getWidth(), this.screen.yuhu.getHeight() * 3.0F);
            if (this.screen.chaoWang.isTouchYuHu(yuhuRect)) {
                this.screen.chaoWang.setYuType(-2);
                // Snaps chaoWang's x to half the width of its hit rectangle.
                this.screen.chaoWang.setX(this.screen.chaoWang.getRectHit().getWidth() / 2.0F);
                // DragListener.cancel ends the current drag, so further pointer motion no longer
                // moves chaoWang.
                this.cancel();
                this.screen.yu.clearActions();
                // Clearing first keeps an older action from competing with this one. The sequence
                // then runs in this order: it jumps yu to x equal to half of yuhu's width, just
                // above chaoWang (chaoWang's y plus yu's height), unmasks yu, shows it, drops it
                // to y 0 over 0.6 with sineIn easing, hides it, and finally books the catch
                // through GetFishOnDragTask.
                this.screen.yu.addAction(Actions.sequence(Actions.moveTo(this.screen.yuhu.getWidth() / 2.0F, this.screen.chaoWang.getY() + this.screen.yu.getHeight()), Actions.run(new UnmaskOnDragTask(this)), Actions.visible(true), Actions.moveTo(this.screen.yuhu.getWidth() / 2.0F, 0.0F, 0.6F, Interpolation.sineIn), Actions.visible(false), Actions.run(new GetFishOnDragTask(this))));
            }
        }

    }
}
