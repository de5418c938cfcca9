/*
 * An image whose picture changes with a type code, plus a hit rectangle kept in the actor's own
 * coordinates. setYuType swaps the texture region and rebuilds the hit rectangle from the new
 * drawable's preferred size. Touch and overlap tests then compare points or rectangles against
 * that rectangle.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import velnelia.fishgame.game.Assets;

public class ChaoWangActor extends Image {
    public static final String TAG = "ChaoWangActor";
    /**
     * Negative markers that sit beside the non-negative type codes used in setYuType.
     */
    public static final int EMPTY = -1;
    public static final int FISH_OUT = -2;

    /**
     * Size of the hit area in texture pixels. It is scaled to the displayed size in setYuType.
     */
    public static final float HIT_WIDTH = 120.0f;
    public static final float HIT_HEIGHT = 80.0f;

    int yuType = EMPTY;
    Rectangle rectHit = new Rectangle();

    public int getYuType() {
        return yuType;
    }

    /**
     * The code is always stored, but the drawable and hit rectangle change only when the switch
     * picks a region. Codes that leave the drawable null (5 and the listed group) keep whatever
     * image and hit rectangle were set before. Any code not listed falls back to the empty image.
     */
    public void setYuType(int yuType) {
        this.yuType = yuType;
        TextureRegionDrawable drawable = null;
        switch (yuType) {
            case EMPTY:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_empty"));
                break;
            case 1:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_liyu"));
                break;
            case 6:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_nianyu"));
                break;
            case 12:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_wuyu"));
                break;
            case 9:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_qingyu"));
                break;
            case 18:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_chaweihui"));
                break;
            case 17:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_hualian"));
                break;
            case 20:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_chiyanzun"));
                break;
            case FISH_OUT:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_fishout"));
                break;
            case 3:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_caoyu"));
                break;
            case 5:
                break;
            case 16:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_luyu"));
                break;
            case 13:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_qingbo"));
                break;
            case 4:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_lianyu"));
                break;
            case 0:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_jiyu"));
                break;
            case 26:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_lingyu"));
                break;
            case 11:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_qiaoke"));
                break;
            case 25:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_hongweiyu"));
                break;
            // 这些鱼种不更换图片
            case 2:
            case 7:
            case 8:
            case 10:
            case 14:
            case 15:
            case 19:
            case 22:
            case 23:
            case 24:
            case 27:
            case 99:
                drawable = null;
                break;
            default:
                drawable = new TextureRegionDrawable(Assets.findRegion("chaowang/chaowang_empty"));
                break;
        }
        if (drawable != null) {
            setDrawable(drawable);
            // The display width is fixed at 192, and the height follows a fixed ratio: 0.7238 ×
            // 192 ≈ 138.97.
            float w = 192;
            float h = 0.7238f * w;
            setSize(w, h);

            // Scales the texture-pixel hit size by the display-to-texture ratio. For example, a
            // drawable 384 wide gives hitW = 120 / 384 × 192 = 60.
            float hitW = HIT_WIDTH / getPrefWidth() * w;
            float hitH = HIT_HEIGHT / getPrefHeight() * h;
            // Anchors the hit area at the top-left corner, because its y starts at h − hitH.
            rectHit.set(0, h - hitH, hitW, hitH);

            Gdx.app.log(TAG, String.format("W: %f, H: %f", w, h));
            Gdx.app.log(TAG, String.format("rectHit: %s", rectHit.toString()));

        }
    }

    /**
     * Goes through setYuType so that a drawable, a size and a hit rectangle exist from
     * construction.
     */
    public ChaoWangActor() {
        setYuType(EMPTY);
    }

    public boolean isTouchFish(float x, float y) {
        // Converts from the parent's coordinates, because rectHit is stored in local coordinates.
        Vector2 point = parentToLocalCoordinates(new Vector2(x, y));
        return rectHit.contains(point);
    }

    public boolean isTouchYuHu(Rectangle rect) {
        // Moves the caller's rectangle to (−x, −y), changing the object passed in, and then tests
        // it against the local hit area.
        rect.setPosition(-getX(), -getY());
        return rect.overlaps(rectHit);
    }

    public Rectangle getRectHit() {
        return rectHit;
    }
}
