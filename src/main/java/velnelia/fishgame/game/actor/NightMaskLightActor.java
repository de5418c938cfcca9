/*
 * Builds the light layer of the night view from two images: a large lit-area mask centred on a
 * point, and a faint mask that fills the group. setLight scales the large mask by the light's
 * lightRange, then calls setCenter again so the scaled image stays centred. setSize resizes only
 * the faint mask, which stays at the group origin. The large mask is added first, so the faint one
 * is drawn over it.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import velnelia.fishgame.game.Assets;
import velnelia.fishgame.game.data.fishgear.Light;

/**
 * 夜钓光圈蒙板
 *
 */
public class NightMaskLightActor extends Group {

    /**
     * 日志标签
     */
    public static final String TAG = "NightMaskActor";

    /**
     * Full size of the large mask when the range factor is 1.
     */
    public static final float LIGHT_WIDTH = 1200;
    public static final float LIGHT_HEIGHT = 1440;
    public static final float ZOOM_ADVANCE = 1.2f;

    float centerX;
    float centerY;
    float alpha;
    /**
     * Current light; null means the large mask uses its full size.
     */
    Light light;

    Image maskLarge;
    Image maskSmall;

    public NightMaskLightActor() {
        light = null;
        alpha = 1;
        centerX = 240;
        centerY = 360;

        // Linear filtering blends neighbouring pixels so the scaled masks keep soft edges.
        maskLarge = new Image(Assets.findRegion("ui/night_mask2", TextureFilter.Linear));
        maskLarge.setWidth(LIGHT_WIDTH);
        maskLarge.setHeight(LIGHT_HEIGHT);
        maskLarge.setColor(1, 1, 1, alpha);
        maskLarge.setVisible(true);

        maskSmall = new Image(Assets.findRegion("ui/night_mask", TextureFilter.Linear));
        maskSmall.setColor(1, 1, 1, 0.3f);
        // The starting size is 480x720 (both sides derived from LIGHT_WIDTH); setSize later
        // replaces it with the group's size.
        maskSmall.setSize(LIGHT_WIDTH * 0.4f, LIGHT_WIDTH * 0.6f);
        maskSmall.setVisible(true);

        setCenter(centerX, centerY);

        addActor(maskLarge);
        addActor(maskSmall);
    }

    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
        // Places the large mask so that its middle lies on the centre. It uses the mask's current
        // size, so it must run again after every resize.
        float _x = centerX - maskLarge.getWidth() / 2;
        float _y = centerY - maskLarge.getHeight() / 2;
        maskLarge.setPosition(_x, _y);
    }

    /**
     * 设置配套灯光
     *
     * @param l 配套灯光
     */
    public void setLight(Light l) {
        // With lightRange 0.5 the large mask becomes 600x720; around the default centre (240, 360)
        // it is placed at (-60, 0).
        light = l;
        // 底层可见光
        float matched = 1; // 完美匹配
        if (null != light) {
            matched = l.lightRange;
        }

        maskLarge.setWidth(LIGHT_WIDTH * matched);
        maskLarge.setHeight(LIGHT_HEIGHT * matched);
        setCenter(centerX, centerY);
    }

    public Light getLight() {
        return light;
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        // Only the faint mask follows the group's size; the large one keeps the size set by
        // setLight.
        maskSmall.setSize(width, height);
    }
}
