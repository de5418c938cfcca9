/*
 * A non-interactive hint made of an arrow image with a small label laid over it. The group takes
 * the arrow's reduced size, and setText only swaps the label text.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

import velnelia.fishgame.game.Assets;

public class GuideArrowActor extends Group {

    LabelStyle labelStyle;
    Label hintLabel;
    Image arrowImage;

    public GuideArrowActor() {
        labelStyle = new LabelStyle(Assets.fontYahei32, Color.WHITE);
        arrowImage = new Image(Assets.findRegion("guide/arrow"));
        // The arrow is shown at two thirds of its texture size, and the label and group sizes
        // follow from it.
        arrowImage.setSize(arrowImage.getPrefWidth() / 1.5f, arrowImage.getPrefHeight() / 1.5f);

        addActor(arrowImage);

        hintLabel = new Label("点击鱼竿", labelStyle);
        hintLabel.setFontScale(0.45f);
        hintLabel.setAlignment(Align.left);
        hintLabel.setSize(arrowImage.getWidth(), arrowImage.getHeight());
        // A small offset from the arrow's lower-left corner, with the text left-aligned inside the
        // arrow bounds.
        hintLabel.setPosition(3, 1);
        addActor(hintLabel);

        setSize(arrowImage.getWidth(), arrowImage.getHeight());
        // Disabled touch lets input reach the actors under the hint.
        setTouchable(Touchable.disabled);
    }

    public void setText(String text) {
        hintLabel.setText(text);
    }
}
