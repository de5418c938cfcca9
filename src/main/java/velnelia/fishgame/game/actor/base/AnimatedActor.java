/*
 * Image actor that plays an AnimationDrawable. Each act call advances the drawable's clock, runs
 * the actor's actions, then checks whether the animation has finished. On finish it notifies the
 * listener once and, if removeOnFinish is set, detaches itself from its parent. reset rewinds the
 * clock and re-arms the listener, while pause and resume only freeze or release the clock. Actor
 * size is taken from the first key frame whenever a drawable is supplied through a constructor or
 * setAnimationDrawable.
 */
package velnelia.fishgame.game.actor.base;

import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class AnimatedActor extends Image {

    private AnimationDrawable animationDrawable = null;

    private AnimateListener finishedListener = null;
    /**
     * Makes the listener fire once per finish; only reset clears it, so a finished animation does
     * not call back again on every later frame.
     */
    private boolean listenerNotified = false;
    private boolean removeOnFinish = false;

    public AnimatedActor() {
        animationDrawable = null;
    }

    public AnimatedActor(AnimationDrawable animationDrawable) {
        super(animationDrawable);
        this.animationDrawable = animationDrawable;
        // Sizes the actor to the first key frame, e.g. a 64x48 region makes the actor 64 wide and
        // 48 high.
        setSize(getFrameWidth(), getFrameHeight());
    }

    public void setAnimationDrawable(AnimationDrawable animationDrawable) {
        super.setDrawable(animationDrawable);
        this.animationDrawable = animationDrawable;
        setSize(getFrameWidth(), getFrameHeight());
    }

    public AnimatedActor(AnimationDrawable animationDrawable, PlayMode playMode) {
        this(animationDrawable);

        setPlayMode(playMode);
    }

    @Override
    public void act(float delta) {
        // Advancing the drawable before super.act and the finish checks means this frame's checks
        // see the updated state time.
        if (animationDrawable != null)
            animationDrawable.act(delta);
        super.act(delta);

        if (animationDrawable != null) {
            if (!listenerNotified && animationDrawable.isAnimationFinished() && finishedListener != null) {
                listenerNotified = true;
                finishedListener.onComplete(this);// 只调用一次
            }

            // Removal does not depend on the listener; both can happen on the same frame, with the
            // listener called first.
            if (removeOnFinish && animationDrawable.isAnimationFinished() && getParent() != null) {
                remove();// 播放完毕自动移除
            }
        }
    }

    public boolean isRemoveOnFinish() {
        return removeOnFinish;
    }

    /**
     * 播放完毕是否自动从父节点移除
     */
    public void setRemoveOnFinish(boolean removeOnFinish) {
        this.removeOnFinish = removeOnFinish;
    }

    /**
     * setPlayMode()
     * <p/>
     * NORMAL, LOOP, LOOP_PINGPONG, LOOP_RANDOM, LOOP_REVERSED, REVERSED
     */
    public void setPlayMode(PlayMode playMode) {
        if (animationDrawable != null)
            animationDrawable.anim.setPlayMode(playMode);
    }

    public int getFrameHeight() {
        return animationDrawable.anim.getKeyFrames()[0].getRegionHeight();
    }

    public int getFrameWidth() {
        return animationDrawable.anim.getKeyFrames()[0].getRegionWidth();
    }

    public AnimateListener getFinishedListener() {
        return finishedListener;
    }

    public void setFinishedListener(AnimateListener finishedListener) {
        this.finishedListener = finishedListener;
    }

    public void reset() {
        animationDrawable.reset();
        listenerNotified = false;
    }

    public void pause() {
        animationDrawable.setPaused(true);
    }

    public void resume() {
        animationDrawable.setPaused(false);
    }

    public AnimationDrawable getAnimationDrawable() {
        return animationDrawable;
    }
}
