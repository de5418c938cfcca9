/*
 * A float actor that sinks to a rest depth and then replays a scripted list of fish moves, drawn
 * inside a scissor clip. setBobber picks the texture and derives the rest depth. enterWater resets
 * the image and chains, in order: the descent, the enter-water callback, a random delay, the
 * action-begin callback, the fish moves and the escape callback. The number of chained actions is
 * also counted and turned into a millisecond timing error that callers can read.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.List;

import velnelia.fishgame.game.Assets;
import velnelia.fishgame.game.data.fishgear.Bobber;
import velnelia.fishgame.game.data.fishstage.FishAction;
import velnelia.fishgame.game.data.fishstage.FishStage;

public class FuPiaoActor extends Group {
	public static final String TAG = "FuPiaoActor";
	private TextureRegionDrawable drawable1;
	private TextureRegionDrawable drawable2;
	private TextureRegionDrawable drawable3;
	private float fpLength;
	private float startY;
	Image bobber;
	private Bobber mBobber;
	private float bobberLength;
	private float readyY;

    // 季节因子
    private float seasonFactor = 1.0f;

    /**
     * Clip window in the group's local space: 200 wide, centred on x = 0, and 300 high from y = 0.
     */
    private Rectangle clipArea = new Rectangle(-100, 0, 200, 300);
    private Rectangle clipRect;

    /**
     * Estimated lag in milliseconds, derived in enterWater from frameErrorCount and the frame
     * rate.
     */
    private long timeError;
    private int frameErrorCount;

    Runnable onWaterWave;

	public FuPiaoActor(Bobber bobber) {
        TextureRegion region1 = Assets.findRegion("fupiao/fp");
		TextureRegion region2 = Assets.findRegion("fupiao/fp1");
		TextureRegion region3 = Assets.findRegion("fupiao/fp2");

        // Nearest filtering on all three textures, so scaled pixels stay sharp.
        region1.getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        region2.getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        region3.getTexture().setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

    	drawable1 = new TextureRegionDrawable(region1);
    	drawable2 = new TextureRegionDrawable(region2);
    	drawable3 = new TextureRegionDrawable(region3);
    	
    	fpLength = region1.getRegionHeight();
    	// Initial y, below the group's origin. For fpLength 106: 106 × 5.5 / 10.6 − 106 = 55 − 106
    	// = −51.
    	startY = fpLength * 5.5f / 10.6f - fpLength;

        this.bobber = new Image();

        addActor(this.bobber);
        // Needs fpLength and the child image set first, because setBobber uses both.
        setBobber(bobber);
	}

    Runnable onFishEscaped;

	public Runnable getOnFishEscaped() {
		return onFishEscaped;
	}

	public void setOnFishEscaped(Runnable onFishEscaped) {
		this.onFishEscaped = onFishEscaped;
	}

    @Override
    protected void childrenChanged() {
        super.childrenChanged();
        clipRect = null;
    }

	@Override
	public void draw(Batch batch, float parentAlpha) {
        // The clip window is moved by the actor's position and converted to screen scissors with
        // the stage camera, so the actor must be on a stage when drawn.
        clipRect = new Rectangle();
        Rectangle clip = new Rectangle(clipArea);
        clip.setPosition(clipArea.getX() + getX(), clipArea.getY() + getY());

        ScissorStack.calculateScissors(getStage().getCamera(), batch.getTransformMatrix(), clip, clipRect);
        // Flushing before pushing keeps earlier batched draws from being clipped. Flushing again
        // before popping makes sure the children's draws are clipped.
        batch.flush();
        ScissorStack.pushScissors(clipRect);
        super.draw(batch, parentAlpha);
		batch.flush();
		ScissorStack.popScissors();
	}
	
	/**
	 * Times arrive in milliseconds and are turned into seconds. Direction 1 moves up and 2 moves
	 * down, by size × seasonFactor. Direction 3 runs the centre-origin runnable and then rotates
	 * by size. Direction 4 runs the bottom-origin runnable, then tilts −15° over 0.2 s while
	 * sinking. Any other direction adds only its delay. Each added action increments
	 * frameErrorCount, which is not reset here.
	 */
	public SequenceAction createFishActions(List<FishAction> actionList) {		
		SequenceAction myAction = Actions.sequence();

        for (int i = 0; i < actionList.size(); i++) {
            FishAction fa = actionList.get(i);

            if (fa.getDelay() > 0) {
                myAction.addAction(Actions.delay(fa.getDelay() / 1000f));
                frameErrorCount++;
            }

            float duration = (float) fa.getDuring() / 1000f;

            switch (fa.getDir()) {
                case 1:
                    myAction.addAction(Actions.moveBy(0, fa.getSize() * seasonFactor, duration, Interpolation.sineOut));
                    frameErrorCount++;
                    break;
                case 2:
                    myAction.addAction(Actions.moveBy(0, -fa.getSize() * seasonFactor, duration, Interpolation.sineOut));
                    frameErrorCount++;
                    break;
                case 3:
                    myAction.addAction(Actions.run(new FuPiaoCenterOriginRunnable(this)));
                    frameErrorCount++;
                    myAction.addAction(Actions.rotateBy(fa.getSize(), duration));
                    frameErrorCount++;
                    break;
                case 4:
                    myAction.addAction(Actions.run(new FuPiaoBottomOriginRunnable(this)));
                    frameErrorCount++;

                    ParallelAction pa = Actions.parallel();
                    pa.addAction(Actions.rotateBy(-15, 0.2f));
                    pa.addAction(Actions.moveBy(0, -fa.getSize() * seasonFactor, duration));
                    myAction.addAction(pa);
                    frameErrorCount++;
                    break;
            }
        }

		return myAction;
	}
	
	/**
	 * mBobber must have been set, because the descent time reads it. frameErrorCount is reset here
	 * before the fish actions add to it.
	 */
	public void enterWater(FishStage stage, int ranDelay) {
        Gdx.app.log(TAG, String.format("Fupiao Enter Water, stage: %d, ranDelay: %d",
					stage.getId(), ranDelay));
        frameErrorCount = 0;

        // 将浮漂初始位置设在水面下
        bobber.setVisible(false);
        bobber.clearActions();
        bobber.setY(startY);
        bobber.setRotation(0);

		int fishDelay = stage.getFirstDelay();

        float ready = readyY;
        if (fishDelay == 0) {
            // 首次延迟为0时，目标位置再下移一点
            ready -= 15;

        }

        Gdx.app.log(TAG, String.format("Bobber down time: %f", 3 * mBobber.bobberArriveTime));

        bobber.addAction(
                Actions.sequence(
                        Actions.visible(true),
                        Actions.moveTo(bobber.getX(), ready, 3 * mBobber.bobberArriveTime, Interpolation.sineOut),
                        Actions.run(new FuPiaoEnterWaterEndRunnable(this)),
                        Actions.delay(ranDelay / 1000f),
                        Actions.run(new FuPiaoFishActionBeginRunnable(this)),
                        // 鱼儿各种动作
                        createFishActions(stage.getActionList()),
                        Actions.run(new FuPiaoFishEscapedRunnable(this))));
        // Two more counted actions are added on top of those counted in createFishActions.
        frameErrorCount += 2;

		// 记录时间误差
        int fps = Gdx.graphics.getFramesPerSecond();
        // Treats the count as frames at the current rate. For example, 10 at 60 FPS gives ceil(10
        // / 60 × 1000) = 167 ms. When the FPS reads 0, the last frame's delta time is used
        // instead.
        timeError = MathUtils.ceil((fps > 0 ? frameErrorCount / (float) fps
                : frameErrorCount * Gdx.graphics.getDeltaTime()) * 1000);
        Gdx.app.log(TAG, String.format("frameErrorCount: %d, timeError: %d, FPS: %d",
                frameErrorCount, timeError, Gdx.graphics.getFramesPerSecond()));
    }

    public float getSeasonFactor() {
        return seasonFactor;
    }

    public void setSeasonFactor(float factor) {
        this.seasonFactor = factor;
    }

    @Override
    public void clearActions() {
        super.clearActions();
        // The moving child holds the scripted actions, so clearing only the group would leave them
        // running.
        bobber.clearActions();
    }

	public Runnable getOnEnterWaterEnd() {
		return onEnterWaterEnd;
	}

	public void setOnEnterWaterEnd(Runnable onEnterWaterEnd) {
		this.onEnterWaterEnd = onEnterWaterEnd;
	}

	public Runnable getOnFishActionBegin() {
		return onFishActionBegin;
	}

	public void setOnFishActionBegin(Runnable onFishActionBegin) {
		this.onFishActionBegin = onFishActionBegin;
	}
	
	Runnable onEnterWaterEnd;
	Runnable onFishActionBegin;

    public Runnable getOnWaterWave() {
        return onWaterWave;
    }

    public void setOnWaterWave(Runnable onWaterWave) {
        this.onWaterWave = onWaterWave;
    }

    public long getTimeError() {
        return timeError;
    }

    public int getFrameErrorCount() {
        return frameErrorCount;
    }
	
	/**
	 * A null model is logged and ignored, leaving the previous model. Styles 1–3 pick the drawable
	 * and the visible length, and any other style falls back to style 1.
	 */
	public void setBobber(Bobber model) {
		if (model == null) {
			Gdx.app.log(TAG, "setBobber(): bobber is null");
			return;
		}
		mBobber = model;
		switch (mBobber.bobberStyle) {
		case 1:
            bobber.setDrawable(drawable1);
            bobberLength = fpLength * 1.45f / 10.6f;
			break;
		case 2:
            bobber.setDrawable(drawable2);
			bobberLength = fpLength * 2.18f / 10.6f;
			break;
		case 3:
            bobber.setDrawable(drawable3);
			bobberLength = fpLength * 2.78f / 10.6f;
			break;
		default:
			Gdx.app.log(TAG, String.format("Invalid bobber style: %d", mBobber.bobberStyle));
            bobber.setDrawable(drawable1);
            bobberLength = fpLength * 1.45f / 10.6f;
			break;
		}
    	// Rest depth. Style 1 with fpLength 106 gives 14.5 − 106 = −91.5.
    	readyY = bobberLength - fpLength;
    	Gdx.app.log(TAG, String.format("fpLength: %f, readyY: %f", fpLength, readyY));

        bobber.setSize(bobber.getPrefWidth(), bobber.getPrefHeight());
        // A centred origin and x position keep the float centred on the group's x = 0.
        bobber.setOrigin(bobber.getPrefWidth() / 2, bobber.getPrefHeight() / 2);
        bobber.setX(-bobber.getWidth() / 2);
	}
}
