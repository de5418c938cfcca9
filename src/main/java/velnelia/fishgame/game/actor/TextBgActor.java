/*
 * Shows one line of text, scaled to the control's height, on a translucent rounded-box background
 * the same size as the control. The constructor lays out both children, and setText only replaces
 * the text.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import velnelia.fishgame.game.Assets;

/**
 * 带有半透明矩形背景的文本控件
 *
 */
public class TextBgActor extends Group {

    /* Actors */
    LabelStyle labelStyle;
    Label textLabel;
    Image background;

    public TextBgActor(LabelStyle labelStyle, float w, float h) {
        this.labelStyle = labelStyle;
        setWidth(w);
        setHeight(h);

        textLabel = new Label("00:00", labelStyle);

        NinePatch patch = Assets.createPatch("ui/roundbox");
        background = new Image(patch);
        background.setWidth(getWidth());
        background.setHeight(getHeight());
        background.setColor(1, 1, 1, 0.3f);

        // Scales the font so its cap height is 70% of the control's height.
        textLabel.setFontScale(getHeight() / labelStyle.font.getCapHeight() * 0.7f);
        textLabel.setWidth(getWidth());
        textLabel.setHeight(getHeight());
        // Centred by the width of the initial "00:00" text; text set later starts at this same x
        // position.
        textLabel.setPosition((getWidth() - textLabel.getPrefWidth()) / 2, 0);

        addActor(background);
        addActor(textLabel);
    }

    public void setText(String text) {
        textLabel.setText(text);
    }
}
