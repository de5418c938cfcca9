/*
 * Draws a rod as a group that shows one child at a time, chosen by an integer state: a static
 * image for the idle, fishing, fish-on, line-break and break poses, or a one-shot animation for
 * throwing and for taking back. loadActors builds every image and animation from atlas regions,
 * flipped horizontally in lefty mode, and sizes them from the height that refreshLength derives
 * from the Rod. setState swaps the child and the group's touchability. Each animation removes
 * itself when it is done, and its finished listener moves the state on to fishing or idle and then
 * runs the matching callback.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import velnelia.fishgame.game.Assets;
import velnelia.fishgame.game.actor.base.AnimatedActor;
import velnelia.fishgame.game.actor.base.AnimationDrawable;
import velnelia.fishgame.game.data.fishgear.Rod;

/**
 * 鱼竿控件(包括甩杆、收杆、静止垂钓、断线等姿态，以及不同大小鱼中杆的动作)
 */
public class YuGanActor extends Group {
    public static final String TAG = "YuGanActor";

    /**
     * State codes for setState. Any other value falls into the default branch and is stored as
     * STATE_IDLE. 0 is none of these codes, so setLeftyMode uses it to force a rebuild.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_THROWING = 2;
    public static final int STATE_FISHING = 3;
    public static final int STATE_TAKING_BACK = 4;
    public static final int STATE_FISH_ON_SMALL = 5;
    public static final int STATE_FISH_ON_NORMAL = 6;
    public static final int STATE_FISH_ON_LARGE = 7;
    public static final int STATE_LINE_BREAK = 8;
    public static final int STATE_BREAK = 9;

    /**
     * Base seconds per frame. The throw's real duration is this value scaled by rod.rodThrowTime
     * in getThrowFrameDuration, while the take-back animation keeps the base value.
     */
    public static final float THROWING_FRAME_DURATION = 0.15f;

    /**
     * Decides whether regions and animation frames are built mirrored. It only takes effect
     * through loadActors, so change it through setLeftyMode.
     */
    private boolean leftyMode = false;

    private Rod rod;

    /**
     * Starts at the field default 0, so the constructor's setState(STATE_IDLE) passes the
     * has-changed check and adds the idle image.
     */
    private int state;
    /**
     * Derived from the rod length in refreshLength; the width beside it is fixed.
     */
    private float yuganHeight;
    private float width = 279.84f;

    /**
     * New TextureRegion copies of the atlas regions, so flipping them for lefty mode leaves the
     * atlas's own regions untouched.
     */
    TextureRegion upRegion;
    TextureRegion downRegion;
    TextureRegion wave1Region;
    TextureRegion wave2Region;
    TextureRegion wave3Region;
    TextureRegion lineBreakRegion;
    TextureRegion breakRegion;

    Animation throwAnim;
    Animation takeBackAnim;

    Image idleImage;
    Image fishingImage;
    Image fishOnSmallImage;
    Image fishOnNormalImage;
    Image fishOnLargeImage;
    Image lineBreakImage;
    Image breakImage;

    /**
     * One-shot animation actors. Each removes itself from the group on finish and then notifies
     * its YuGan finished listener.
     */
    AnimatedActor throwingActor;
    AnimatedActor takingBackActor;

    /**
     * Optional callbacks that the finished listeners run after the state has already moved to
     * fishing or idle.
     */
    Runnable onThrowingFinished = null;
    Runnable onTakingBackFinished = null;
    /**
     * Wall-clock milliseconds at the start of the latest throw, from which the throw finished
     * listener logs the elapsed time.
     */
    long throwStartTime = 0;

    /**
     * Order matters here: refreshLength computes the height that loadActors uses for bounds, and
     * setState needs the built actors. With a null rod, the height stays 0.
     */
    public YuGanActor(Rod r) {
        super();

        rod = r;
        refreshLength();
        loadActors();
        setState(STATE_IDLE);
    }

    /**
     * 载入动作控件
     */
    public void loadActors() {
        // Replaces every region, image and animation actor with new objects on each call;
        // setLeftyMode relies on this and then re-adds the current child.
        upRegion = new TextureRegion(Assets.findRegion("yugan/yugan_up"));
        downRegion = new TextureRegion(Assets.findRegion("yugan/yugan_down"));
        wave1Region = new TextureRegion(Assets.findRegion("yugan/yugan_w1"));
        wave2Region = new TextureRegion(Assets.findRegion("yugan/yugan_w2"));
        wave3Region = new TextureRegion(Assets.findRegion("yugan/yugan_w3"));
        lineBreakRegion = new TextureRegion(Assets.findRegion("yugan/yugan_linebreak"));
        breakRegion = new TextureRegion(Assets.findRegion("yugan/yuganbreak"));
        // Mirrors horizontally only in lefty mode. Because the regions are new on each call,
        // repeated flips never pile up.
        upRegion.flip(leftyMode, false);
        downRegion.flip(leftyMode, false);
        wave1Region.flip(leftyMode, false);
        wave2Region.flip(leftyMode, false);
        wave3Region.flip(leftyMode, false);
        lineBreakRegion.flip(leftyMode, false);
        breakRegion.flip(leftyMode, false);

        // Both animations use frames 1 to 5 at the base frame duration; setState replaces the
        // throw's frame duration on every throw.
        throwAnim = Assets.buildAnimation("yugan/yugan_out/yugan",
                new int[]{1, 2, 3, 4, 5}, THROWING_FRAME_DURATION, leftyMode, false);
        takeBackAnim = Assets.buildAnimation("yugan/yugan_nofish/nofish",
                new int[]{1, 2, 3, 4, 5}, THROWING_FRAME_DURATION, leftyMode, false);

        idleImage = new Image(upRegion);
        fishingImage = new Image(downRegion);
        fishOnSmallImage = new Image(wave1Region);
        fishOnNormalImage = new Image(wave2Region);
        fishOnLargeImage = new Image(wave3Region);
        lineBreakImage = new Image(lineBreakRegion);
        breakImage = new Image(breakRegion);

        // setRemoveOnFinish makes the animation take itself out of the group when it is done, and
        // the listener then switches the state.
        throwingActor = new AnimatedActor(new AnimationDrawable(throwAnim));
        throwingActor.setRemoveOnFinish(true);
        throwingActor.setFinishedListener(new YuGanThrowingFinishedListener(this));

        takingBackActor = new AnimatedActor(new AnimationDrawable(takeBackAnim));
        takingBackActor.setRemoveOnFinish(true);
        takingBackActor.setFinishedListener(new YuGanTakingBackFinishedListener(this));

        // Every child spans x = -width to 0, left of the group's origin, so the group's x position
        // marks the right edge of the drawn rod.
        idleImage.setBounds(-width, 0, width, yuganHeight);
        fishingImage.setBounds(-width, 0, width, yuganHeight);
        fishOnSmallImage.setBounds(-width, 0, width, yuganHeight);
        fishOnNormalImage.setBounds(-width, 0, width, yuganHeight);
        fishOnLargeImage.setBounds(-width, 0, width, yuganHeight);
        lineBreakImage.setBounds(-width, 0, width, yuganHeight);
        breakImage.setBounds(-width, 0, width, yuganHeight);
        throwingActor.setBounds(-width, 0, width, yuganHeight);
        takingBackActor.setBounds(-width, 0, width, yuganHeight);
    }

    public int getState() {
        return state;
    }

    /**
     * Per-frame seconds for the throw, scaled by the rod. For example, rodThrowTime 2 gives 0.15 ×
     * 2 = 0.3 s per frame, or 1.5 s for the five frames.
     */
    float getThrowFrameDuration() {
        return rod.rodThrowTime * THROWING_FRAME_DURATION;
    }

    /**
     * Repeats of the current state are ignored, so calling it again does not restart an animation.
     * Otherwise it clears all children, adds only the child for the new state and sets whether the
     * group takes touches.
     */
    public void setState(int newState) {
        if (state != newState) {
            Gdx.app.log(TAG, String.format("set state: %d", newState));
            state = newState;
            clearChildren();
            // Only idle, fishing, line-break and break accept touches; throwing, taking back and
            // the three fish-on states disable them.
            switch (newState) {
                case STATE_THROWING:
                    setTouchable(Touchable.disabled);
                    // The throw actor is reset and given the rod-scaled frame duration before it
                    // is re-added, so a rod change between throws takes effect.
                    throwingActor.reset();
                    throwingActor.getAnimationDrawable().getAnim().setFrameDuration(getThrowFrameDuration());
                    Gdx.app.log(TAG, String.format("keyframes: %d", throwingActor.getAnimationDrawable().getAnim().getKeyFrames().length));
                    addActor(throwingActor);
                    // Start time read by YuGanThrowingFinishedListener to log how long the throw
                    // took.
                    throwStartTime = System.currentTimeMillis();
                    break;
                case STATE_FISHING:
                    setTouchable(Touchable.enabled);
                    addActor(fishingImage);
                    break;
                case STATE_TAKING_BACK:
                    setTouchable(Touchable.disabled);
                    takingBackActor.reset();
                    addActor(takingBackActor);
                    break;
                case STATE_FISH_ON_SMALL:
                    setTouchable(Touchable.disabled);
                    addActor(fishOnSmallImage);
                    break;
                case STATE_FISH_ON_NORMAL:
                    setTouchable(Touchable.disabled);
                    addActor(fishOnNormalImage);
                    break;
                case STATE_FISH_ON_LARGE:
                    setTouchable(Touchable.disabled);
                    addActor(fishOnLargeImage);
                    break;
                case STATE_LINE_BREAK:
                    setTouchable(Touchable.enabled);
                    addActor(lineBreakImage);
                    break;
                case STATE_BREAK:
                    setTouchable(Touchable.enabled);
                    addActor(breakImage);
                    break;
                case STATE_IDLE:
                default:
                    setTouchable(Touchable.enabled);
                    // Turns unknown codes into STATE_IDLE: setState(42) stores 1 and shows the
                    // idle image, so after construction getState only returns one of the nine
                    // codes.
                    state = STATE_IDLE;
                    addActor(idleImage);
                    break;
            }
        }
    }

    /**
     * 根据rod属性中的长度，设置控件大小
     */
    public void refreshLength() {
        if (rod != null) {
            // Height is 288 × rodLength × 1.1; for example, rodLength 1.0 gives about 316.8. With
            // a null rod nothing changes.
            yuganHeight = 288.0f * rod.rodLength * 1.1f;
            Gdx.app.log(TAG, String.format("YuGan width: %f, height: %f", width, yuganHeight));
            setSize(width, yuganHeight);
            // On the constructor path the images do not exist yet, so only the group size is set.
            // Afterwards only the heights change, while x and width keep their values.
            if (idleImage != null) {
                idleImage.setHeight(yuganHeight);
                fishingImage.setHeight(yuganHeight);
                fishOnSmallImage.setHeight(yuganHeight);
                fishOnNormalImage.setHeight(yuganHeight);
                fishOnLargeImage.setHeight(yuganHeight);
                lineBreakImage.setHeight(yuganHeight);
                breakImage.setHeight(yuganHeight);
                throwingActor.setHeight(yuganHeight);
                takingBackActor.setHeight(yuganHeight);
            }
        }
    }

    public float getYuganHeight() {
        return yuganHeight;
    }

    public Runnable getOnThrowingFinished() {
        return onThrowingFinished;
    }

    public void setOnThrowingFinished(Runnable onThrowingFinished) {
        this.onThrowingFinished = onThrowingFinished;
    }

    public Runnable getOnTakingBackFinished() {
        return onTakingBackFinished;
    }

    public void setOnTakingBackFinished(Runnable onTakingBackFinished) {
        this.onTakingBackFinished = onTakingBackFinished;
    }

    /**
     * 根据鱼的重量获取鱼竿中鱼的动作状态
     *
     * @param w 鱼的重量
     * @return 状态值
     */
    public int getStateByWeight(int w) {
        // Thresholds are inclusive: w up to 100, including zero and negatives, maps to small, 101
        // to 300 maps to normal, and 301 or more maps to large.
        if (w <= 100) {
            return STATE_FISH_ON_SMALL;
        } else if (w <= 300) {
            return STATE_FISH_ON_NORMAL;
        } else {
            return STATE_FISH_ON_LARGE;
        }
    }

    public boolean isLeftyMode() {
        return leftyMode;
    }

    /**
     * 设置是否为左手模式
     *
     * @param lefty
     */
    public void setLeftyMode(boolean lefty) {
        // A call with the current value returns early and avoids a rebuild.
        if (lefty != leftyMode) {
            Gdx.app.log(TAG, "setLeftyMode: " + lefty);
            leftyMode = lefty;
            loadActors();
            // state is zeroed so that setState sees a change and re-adds the newly built child for
            // the same state; otherwise the old, unmirrored child would stay on screen. A throw or
            // take-back in progress restarts with the new animation.
            int current = state;
            state = 0;
            setState(current);
        }
    }

    /**
     * 对图片进行左右翻转
     *
     * @param img
     * @param flipX
     */
    public void flipImage(Image img, boolean flipX) {
        // Only TextureRegionDrawable images are flipped. The region changes in place, so every
        // image sharing it flips too, and two calls with true cancel each other out.
        if (img.getDrawable() instanceof TextureRegionDrawable) {
            TextureRegionDrawable drawable = (TextureRegionDrawable) img.getDrawable();
            TextureRegion region = drawable.getRegion();
            region.flip(flipX, false);
        }
    }

    /**
     * 对动画进行左右翻转
     *
     * @param anim
     * @param flipX
     */
    public void flipAnimation(Animation<TextureRegion> anim, boolean flipX) {
        // Flips each key frame in place. Because flip toggles, two calls with true cancel out, and
        // frames shared with other animations change as well.
        TextureRegion[] regions = anim.getKeyFrames();
        for (int i = 0; i < regions.length; i++) {
            regions[i].flip(flipX, false);
        }
    }

    public Rod getRod() {
        return rod;
    }

    /**
     * Only resizes the rod; the throw frame duration picks up the new rod on the next throw
     * through setState.
     */
    public void setRod(Rod r) {
        this.rod = r;
        refreshLength();
    }
}
