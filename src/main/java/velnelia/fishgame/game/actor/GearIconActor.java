/*
 * A 40-pixel gear icon made of three layers: a background, the gear's picture, and a half-size
 * broken badge on top. loadGearIcon turns the gear's image name into an atlas path and optional
 * index. It runs from the constructor and again from setGear whenever the gear id changes.
 * setBroken only toggles the badge's visibility.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import velnelia.fishgame.game.Assets;
import velnelia.fishgame.game.SeeBobberInterface;
import velnelia.fishgame.game.data.fishgear.BaseGear;
import velnelia.fishgame.game.utils.StringUtils;

public class GearIconActor extends Group {

    public interface OnIconClickListener {
        void onClick(GearIconActor actor);
    }

    public static final float GEAR_ICON_SIZE = 40f;

    /**
     * The gear whose icon is shown. setGear replaces it only when the id differs.
     */
    private BaseGear gear;
    private SeeBobberInterface seeBobberInterface;
    private boolean broken = false;
    OnIconClickListener onIconClickListener;

    TextureRegion gearBgRegion;
    Image gearBgImage;
    Image brokenImage;
    Image gearIconImage;

    public GearIconActor(BaseGear gear, SeeBobberInterface seeBobberInterface) {
        this.gear = gear;
        this.seeBobberInterface = seeBobberInterface;

        gearBgRegion = Assets.findRegion("gear/gear_icon_bg");
        gearBgImage = new Image(gearBgRegion);
        TextureRegion brokenRegion = Assets.findRegion("gear/gear_broken");
        brokenImage = new Image(brokenRegion);
        gearIconImage = new Image();

        // Order of addition sets drawing order, so the broken badge is drawn above the icon.
        addActor(gearBgImage);
        addActor(gearIconImage);
        addActor(brokenImage);

        loadGearIcon();

        gearBgImage.setSize(GEAR_ICON_SIZE, GEAR_ICON_SIZE);
        brokenImage.setSize(GEAR_ICON_SIZE / 2, GEAR_ICON_SIZE / 2);
        // The badge is 20×20 in the bottom-right quarter of the 40×40 icon.
        brokenImage.setPosition(GEAR_ICON_SIZE / 2, 0);
        brokenImage.setVisible(broken);

        addListener(new GearIconClickListener(this));
    }

    /**
     * Without the bobber interface, the method returns before touching the icon image. A null gear
     * hides the icon. A missing region is logged and the previous drawable is kept.
     */
    private void loadGearIcon() {
        Gdx.app.log("GearIconActor", "loadGearIcon()");
        if (seeBobberInterface == null) {
            Gdx.app.log("GearIconActor", "mSeeBobberInterface is null");
            return;
        }
        if (gear == null) {
            Gdx.app.log("GearIconActor", "mGear is null");
            gearIconImage.setVisible(false);
            return;
        }
        gearIconImage.setVisible(true);
        int i;
        String imgPath = gear.img;
        // 可能需要在文件名中加序号显示不同的图片，此处加以检测修正
        int p = gear.img.lastIndexOf("_");
        if (p > 0) {
            String strIndex = gear.img.substring(p + 1);
            Gdx.app.log("GearIconActor", String.format("index: %s", strIndex));
            if (!StringUtils.isEmpty(strIndex)) {
                try {
                    int index = Integer.parseInt(strIndex);
                    i = index;
                    imgPath = gear.img.substring(0, p);
                } catch (Exception e) {
                    i = -1;
                }
            } else {
                i = -1;
            }
        } else {
            i = -1;
        }

        String assetPath = String.format("gear/icons/%s", imgPath);
        Gdx.app.log("GearIconActor", String.format("load gear assets, %s, %d", assetPath, i));
        AtlasRegion region = Assets.findRegion(assetPath, i);
        if (region == null) {
            Gdx.app.log("GearIconActor", String.format("%s_%d is null", assetPath, i));
            return;
        }

        gearIconImage.setDrawable(new TextureRegionDrawable(region));
        gearIconImage.setSize(GEAR_ICON_SIZE, GEAR_ICON_SIZE);
    }

    public BaseGear getGear() {
        return gear;
    }

    public void setGear(BaseGear gear) {
        // Null, or a gear with the same id as the current one, leaves everything unchanged, so the
        // icon is not reloaded.
        if (gear == null || (this.gear != null && this.gear.id == gear.id)) {
            return;
        }
        this.gear = gear;
        loadGearIcon();
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
    }

    public boolean isBroken() {
        return broken;
    }

    public void setBroken(boolean broken) {
        this.broken = broken;
        brokenImage.setVisible(this.broken);
    }
}
