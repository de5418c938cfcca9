/*
 * Drawable that draws the key frame of a libGDX Animation chosen by an accumulated state time;
 * AnimatedActor advances that time through act and polls isAnimationFinished. Its minimum size is
 * the first key frame's size.
 */
package velnelia.fishgame.game.actor.base;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;

public class AnimationDrawable extends BaseDrawable implements TransformDrawable {
	private float stateTime = 0;
    private boolean paused = false;
	public final Animation<TextureRegion> anim;

	public AnimationDrawable(Animation<TextureRegion> anim) {
		this.anim = anim;
		setMinWidth(anim.getKeyFrames()[0].getRegionWidth());
		setMinHeight(anim.getKeyFrames()[0].getRegionHeight());
	}

	public void act(float delta) {
        // While paused the time stops, so the same frame keeps drawing; reset zeroes the time but
        // leaves the paused flag as it is.
        if(!paused) {
            stateTime += delta;
        }
	}

	public void reset() {
		stateTime = 0;
	}

	@Override
	public void draw(Batch batch, float x, float y, float width, float height) {
		batch.draw(anim.getKeyFrame(stateTime), x, y, width, height);
	}

	@Override
	public void draw(Batch batch, float x, float y, float originX, float originY, float width, float height,
					 float scaleX, float scaleY, float rotation) {
		batch.draw(anim.getKeyFrame(stateTime), x, y, originX, originY, width, height, scaleX, scaleY,
				rotation);
	}

	public boolean isAnimationFinished() {
		// With 4 frames of 0.1 s, a state time of 0.45 gives frame number 4, past the last index
		// 3, so this returns true.
		return anim.isAnimationFinished(stateTime);
	}

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

	public Animation<TextureRegion> getAnim() {
		return anim;
	}

}
