/*
 * A fixed-size text box: a 30%-alpha rounded background with a label stretched over it and centred
 * both ways. The constructor sets the font scale from the box height, and setText later replaces
 * only the text.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

import velnelia.fishgame.game.Assets;

public class LabelBgActor extends Group {

    LabelStyle labelStyle;
    Label label;
    Image bgImage;

    public LabelBgActor(LabelStyle style, float width, float height) {
        labelStyle = style;

        setWidth(width);
        setHeight(height);

        // Placeholder text until setText is called.
        label = new Label("000", labelStyle);
        NinePatch patch = Assets.createPatch("ui/roundbox");
        bgImage = new Image(patch);
        bgImage.setWidth(getWidth());
        bgImage.setHeight(getHeight());
        bgImage.setColor(1.0f, 1.0f, 1.0f, 0.3f);
        addActor(bgImage);

        // The font scale makes the cap height 70% of the box height. A height of 40 with a cap
        // height of 20 gives a scale of 1.4.
        float fscale = getHeight() / style.font.getCapHeight() * 0.7f;
        label.setFontScale(fscale);
        label.setWidth(getWidth());
        label.setHeight(getHeight());
        // Since the label spans the whole box, centring both ways keeps text of any length in the
        // middle.
        label.setAlignment(Align.center, Align.center);
        label.setPosition(0, 0);
        addActor(label);
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }
}
