/*
 * Draws a dark night overlay image that covers the group with a 50 px margin on every side.
 * setSize resizes the image to that margin and records the group's midpoint as the centre through
 * setCenter, which also logs each change. The image's alpha is set once, in the constructor.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import velnelia.fishgame.game.Assets;

public class NightMaskActor extends Group {

    /**
     * 日志标签
     */
    public static final String TAG = "NightMaskActor";

    public static final float MASK_EDGE = 0.1f;
    public static final float LIGHT_WIDTH = 300;
    public static final float LIGHT_HEIGHT = 200;

    float centerX;
    float centerY;
    /**
     * Opacity given to the mask image in the constructor; nothing shown here changes it after
     * that.
     */
    float alpha;

    Image maskImage;

    public NightMaskActor() {
        alpha = 1;
        centerX = 240;
        centerY = 360;

        // Nearest filtering samples the texture without blending neighbouring pixels when it is
        // scaled.
        maskImage = new Image(Assets.findRegion("ui/night_mask", TextureFilter.Nearest));
        maskImage.setColor(1, 1, 1, alpha);
        maskImage.setVisible(true);

        setCenter(centerX, centerY);

        addActor(maskImage);
    }

    public void setCenter(float x, float y) {
        // Only stores and logs the centre; the mask image's position does not depend on it.
        Gdx.app.log(TAG, String.format("center: (%f, %f)", x, y));
        centerX = x;
        centerY = y;
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);

        Gdx.app.log(TAG, String.format("setSize(): (%f, %f)", width, height));

        // Stretches the mask 50 px past each edge: a 480x720 group gets a 580x820 image at (-50,
        // -50).
        maskImage.setBounds(-50, -50, width + 100, height + 100);

        float x = width / 2;
        float y = height / 2;
        setCenter(x, y);
    }
}
