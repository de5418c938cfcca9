/*
 * Displays one animated fish sprite chosen by a numeric type and scaled to a target width picked
 * from the type or the weight. The sprite hangs from the group's origin, centred horizontally with
 * its top edge on it. When masked, drawing is clipped to a 480 by 720 rectangle placed by
 * setMaskPos. Order matters: setWeight measures the current animation, so it should follow
 * setYuType, as the constructor does.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Align;

import velnelia.fishgame.game.Assets;
import velnelia.fishgame.game.actor.base.AnimatedActor;
import velnelia.fishgame.game.actor.base.AnimationDrawable;

public class YuActor extends Group {

    public static final String TAG = "YuActor";

    /**
     * Seconds per frame; an eight-frame cycle lasts 0.96 s.
     */
    public static final float FISH_DURATION = 0.12f;

    public static final float MASK_WIDTH = 10 * 48;
    public static final float MASK_HEIGHT = 10 * 72;

    /**
     * The -1 start value makes the constructor's first setYuType differ from the stored type, so
     * an animation is built unless -1 itself is passed.
     */
    int yuType = -1;
    int weight = -1;
    boolean masked = true;
    AnimatedActor animActor;
    Rectangle maskArea = new Rectangle();
    float maskX;
    float maskY;
    /**
     * Rebuilt on each masked draw to hold the screen-space scissor computed from maskArea.
     */
    private com.badlogic.gdx.math.Rectangle maskRect;

    public YuActor(int yuType, int weight) {
        animActor = new AnimatedActor();
        this.addActor(animActor);

        setYuType(yuType);
        setWeight(weight);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // maskArea passes through the stage camera and the batch's current transform, which is the
        // parent's because super.draw applies this group's own transform later. The first flush
        // sends earlier batched sprites unclipped, and the second flush draws this group's sprites
        // while the scissor is still pushed.
        if (isMasked()) {
            maskRect = new Rectangle();

            Rectangle scissors = new Rectangle(maskArea);
            ScissorStack.calculateScissors(getStage().getCamera(),
                    batch.getTransformMatrix(), scissors, maskRect);

            batch.flush();
            ScissorStack.pushScissors(maskRect);
            super.draw(batch, parentAlpha);
            batch.flush();
            ScissorStack.popScissors();
        } else {
            super.draw(batch, parentAlpha);
        }
    }

    public int getYuType() {
        return yuType;
    }

    public void setYuType(int yuType) {
        // Rebuilds only when the type changes; the new type is recorded even when no case below
        // matches.
        if (yuType != this.yuType) {
            Gdx.app.log(TAG, "yuType: " + yuType);
            this.yuType = yuType;

            Animation ani = null;
            switch (yuType) {
                case 0:
                    // Eight-entry loop base, 0, 1, 0, base, 2, 3, 2: it swings through frames 0
                    // and 1, back through base, then through frames 2 and 3.
                    ani = Assets.buildAnimation(new String[]{"yu/jiyu", "yu/jiyu0", "yu/jiyu1", "yu/jiyu0",
                            "yu/jiyu", "yu/jiyu2", "yu/jiyu3", "yu/jiyu2"});
                    break;
                case 1:
                    ani = Assets.buildAnimation(new String[]{"yu/liyu"});
                    break;
                case 2:
                    ani = Assets.buildAnimation(new String[]{"yu/baitiao", "yu/baitiao0", "yu/baitiao1", "yu/baitiao0",
                            "yu/baitiao", "yu/baitiao2", "yu/baitiao3", "yu/baitiao2"});
                    break;
                case 3:
                    ani = Assets.buildAnimation(new String[]{"yu/caoyu"});
                    break;
                case 4:
                    ani = Assets.buildAnimation(new String[]{"yu/lianyu"});
                    break;
                case 5:
                    ani = Assets.buildAnimation(new String[]{"yu/huanglading", "yu/huanglading0", "yu/huanglading1", "yu/huanglading0",
                            "yu/huanglading", "yu/huanglading2", "yu/huanglading3", "yu/huanglading2"});
                    break;
                case 6:
                    ani = Assets.buildAnimation(new String[]{"yu/nianyu"});
                    break;
                case 7:
                    ani = Assets.buildAnimation(new String[]{"yu/wugui"});
                    break;
                case 8:
                    ani = Assets.buildAnimation(new String[]{"yu/pangxie"});
                    break;
                case 9:
                    ani = Assets.buildAnimation(new String[]{"yu/qingyu"});
                    break;
                case 10:
                    ani = Assets.buildAnimation(new String[]{"yu/bianyu", "yu/bianyu0", "yu/bianyu1", "yu/bianyu0",
                            "yu/bianyu", "yu/bianyu2", "yu/bianyu3", "yu/bianyu2"});
                    break;
                case 11:
                    ani = Assets.buildAnimation(new String[]{"yu/qiaoke"});
                    break;
                case 12:
                    ani = Assets.buildAnimation(new String[]{"yu/wuyu"});
                    break;
                case 13:
                    ani = Assets.buildAnimation(new String[]{"yu/qingbo"});
                    break;
                case 14:
                    ani = Assets.buildAnimation(new String[]{"yu/luofei", "yu/luofei0", "yu/luofei1", "yu/luofei0",
                            "yu/luofei", "yu/luofei2", "yu/luofei3", "yu/luofei2"});
                    break;
                case 15:
                    ani = Assets.buildAnimation(new String[]{"yu/niqiu", "yu/niqiu0", "yu/niqiu1", "yu/niqiu0",
                            "yu/niqiu", "yu/niqiu2", "yu/niqiu3", "yu/niqiu2"});
                    break;
                case 16:
                    ani = Assets.buildAnimation(new String[]{"yu/luyu"});
                    break;
                case 17:
                    ani = Assets.buildAnimation(new String[]{"yu/hualian"});
                    break;
                case 18:
                    ani = Assets.buildAnimation(new String[]{"yu/chaweihui"});
                    break;
                case 19:
                    ani = Assets.buildAnimation(new String[]{"yu/guihuayu", "yu/guihuayu0", "yu/guihuayu1", "yu/guihuayu0",
                            "yu/guihuayu", "yu/guihuayu2", "yu/guihuayu3", "yu/guihuayu2"});
                    break;
                case 20:
                    ani = Assets.buildAnimation(new String[]{"yu/chiyanzun"});
                    break;
                case 22:
                    ani = Assets.buildAnimation(new String[]{"yu/jiyujiyu", "yu/jiyujiyu0", "yu/jiyujiyu1", "yu/jiyujiyu0",
                            "yu/jiyujiyu", "yu/jiyujiyu2", "yu/jiyujiyu3", "yu/jiyujiyu2"});
                    break;
                case 23:
                    ani = Assets.buildAnimation(new String[]{"yu/baitiaobaitiao", "yu/baitiaobaitiao0", "yu/baitiaobaitiao1", "yu/baitiaobaitiao0",
                            "yu/baitiaobaitiao", "yu/baitiaobaitiao2", "yu/baitiaobaitiao3", "yu/baitiaobaitiao2"});
                    break;
                case 99:
                    ani = Assets.buildAnimation(new String[]{"yu/shuzhi"});
                    break;
                // Unlisted types, for example 21, 24 to 98 or negatives, leave ani null, so the
                // previous animation, size and position stay as they were.
                default:
                    break;
            }

            if (ani != null) {
                // The frame duration is set here, so every type animates at the same rate.
                ani.setFrameDuration(FISH_DURATION);
                animActor.setAnimationDrawable(new AnimationDrawable(ani));
                animActor.setPlayMode(Animation.PlayMode.LOOP);

                // This keeps the existing scale; call setWeight afterwards to rescale for the new
                // type's frame width.
                refreshSizeAndPosition();
            }
        }
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
        Gdx.app.log(TAG, "weight: " + weight);

        // Targets are fractions of 480: type 8 gives 96; types 2, 15, 22 and 23 give 86.4 whatever
        // the weight. Other types use inclusive weight tiers: up to 50 gives 38.4, up to 100 gives
        // 48, up to 250 gives 52.8, up to 700 gives 57.6, up to 1500 gives 72, and above that
        // 76.8. Zero or negative weights fall in the first tier.
        float targetWidth;
        if (yuType == 8) {
            targetWidth = 0.2f * 480;
        } else if (yuType == 2
                || yuType == 23
                || yuType == 22
                || yuType == 15) {
            targetWidth = 0.18f * 480;
        } else {
            if (weight <= 50) {
                targetWidth = 0.08f * 480;
            } else if (weight <= 100) {
                targetWidth = 0.1f * 480;
            } else if (weight <= 250) {
                targetWidth = 0.11f * 480;
            } else if (weight <= 700) {
                targetWidth = 0.12f * 480;
            } else if (weight <= 1500) {
                targetWidth = 0.15f * 480;
            } else {
                targetWidth = 0.16f * 480;
            }
        }

        // Uniform scale taken from the unscaled frame width: a 57.6 target on a 120-wide frame
        // gives 0.48, applied to the height as well.
        float scale = targetWidth / animActor.getWidth();
        Gdx.app.log(TAG, "scale: " + scale);
        animActor.setScale(scale);

        refreshSizeAndPosition();
    }

    public void refreshSizeAndPosition() {
        // Scaled sprite size, which becomes the group's size below.
        float cw = animActor.getWidth() * animActor.getScaleX();
        float ch = animActor.getHeight() * animActor.getScaleY();
        // Shifting left by half the width and down by the full height puts the sprite's top edge
        // on the group's origin, centred on it, so the sprite hangs downward from the group's
        // position.
        animActor.setPosition(-cw / 2, -ch);
        animActor.setAlign(Align.top);

        // The group's size matches the sprite, though its bounds start at the origin while the
        // sprite is drawn left of and below it.
        setSize(cw, ch);
    }

    /**
     * A lucky fish is drawn red.
     */
    public void setShowLucky(boolean showLucky) {
        animActor.setColor(showLucky ? Color.RED : Color.WHITE);
    }

    public boolean isMasked() {
        return masked;
    }

    public void setMasked(boolean masked) {
        this.masked = masked;
    }

    public void setMaskPos(float x, float y) {
        maskX = x;
        maskY = y;

        // x is the horizontal centre and y the bottom edge; the area extends MASK_HEIGHT upward.
        // For example setMaskPos(240, 0) gives the rectangle (0, 0, 480, 720).
        maskArea.set(x - MASK_WIDTH / 2, y, MASK_WIDTH, MASK_HEIGHT);
    }
}
