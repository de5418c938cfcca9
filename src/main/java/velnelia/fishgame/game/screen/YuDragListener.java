/*
 * Lands a hooked fish by dragging chaoWang, which follows the pointer. chaoWang's yu type tracks
 * the phase: -1 while waiting to touch yu, then the current fish type once yu is touched, and -2
 * after the drop. While the type is a fish type, touching an enlarged yuhu rectangle sets -2,
 * snaps chaoWang back and cancels the drag. It then animates yu falling into yuhu, ending with
 * FishCatchRunnable.
 */
package velnelia.fishgame.game.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

// 鱼竿滑动事件
class YuDragListener extends DragListener {
    final GameScreen screen;

    YuDragListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void dragStart(InputEvent event, float x, float y, int pointer) {
        // 记录拖动点相对鱼竿模型左下角的偏移值，用于实时更新鱼竿模型位置
        screen.chaoWangStartX = screen.chaoWang.getWidth()/10*9;
        screen.chaoWangStartY = screen.chaoWang.getHeight()/10*1;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        screen.hideGuideArrow();
        // x and y arrive local to chaoWang, so they are converted to stage coordinates before
        // repositioning.
        Vector2 p = screen.chaoWang.localToStageCoordinates(new Vector2(x, y));
        screen.chaoWang.setPosition(p.x-screen.chaoWangStartX, p.y-screen.chaoWangStartY);// 鱼竿跟随

        // With type -2 neither branch runs, so drags after the drop change only the position.
        if (screen.chaoWang.getYuType() == -1) {
            // 检测鱼竿是否拖到鱼的位置
            if (screen.chaoWang.isTouchFish(screen.yu.getX(), screen.yu.getY())) {
                // Copying the fish type moves the state away from -1, so this branch runs once per
                // catch.
                screen.chaoWang.setYuType(screen.stageManager().getCurFishType());
                screen.yu.setVisible(false);
                screen.yu.clearActions();
                screen.yuGan.setState(1);
                screen.yuXian.setVisible(false); // 隐藏鱼线

                screen.showFishGetLabel();
            }
        } else if (screen.chaoWang.getYuType() != -2) {
            // 拖动鱼竿进渔护
            Rectangle r = new Rectangle(screen.yuhu.getX(), screen.yuhu.getY(),
                    screen.yuhu.getWidth(), screen.yuhu.getHeight()*3);
            if (screen.chaoWang.isTouchYuHu(r)) {
                screen.chaoWang.setYuType(-2);
                // 放入渔护后，鱼竿归位
                screen.chaoWang.setX(screen.chaoWang.getRectHit().getWidth()/2);

                // cancel() ends this drag, so further pointer moves no longer reposition chaoWang
                // until a new touch.
                cancel();
                // Yu's existing actions are cleared so that only the drop sequence below runs on
                // it.
                screen.yu.clearActions();

                // 鱼移到渔护上方后落入渔护
                screen.yu.addAction(Actions.sequence(
                        Actions.moveTo(screen.yuhu.getWidth()/2, screen.chaoWang.getY()+screen.yu.getHeight()), // 鱼到鱼竿下方
                        Actions.run(new YuMaskReleaseRunnable(this)),
                        Actions.visible(true),
                        Actions.moveTo(screen.yuhu.getWidth()/2, 0,
                                0.6f, Interpolation.sineIn),
                        Actions.visible(false),
                        Actions.run(new FishCatchRunnable(this))));
            }
        }
    }
}
