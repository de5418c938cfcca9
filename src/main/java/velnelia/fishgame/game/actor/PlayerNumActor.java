/*
 * Shows the current player number next to a player icon, over a translucent rounded box that takes
 * the clicks. The constructor sets the row height from the given height, then lays out the icon
 * and the label. setPlayerNum updates the text, and the overridden setWidth keeps the background
 * as wide as the group.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import velnelia.fishgame.game.Assets;

/**
 * 当前玩家号码组件
 *
 */
public class PlayerNumActor extends Group {

    /* Listeners */
    Runnable onClickListener;

    /* variables */
    private float rowHeight = 24;
    /**
     * These defaults (24 and 32) are overwritten in the constructor from the given height.
     */
    private float iconSize = rowHeight + 8;
    /**
     * Last number passed to setPlayerNum, stored even when it is negative.
     */
    private int playerNum;

    /* Actors */
    LabelStyle labelStyle;
    Label numLabel;
    Image background;
    Image icon;

    public PlayerNumActor(LabelStyle labelStyle, float w, float h) {
        this.labelStyle = labelStyle;
        setWidth(w);
        setHeight(h);

        // The icon is 8 px taller than the row; for h = 24 it is 32 px, at y = -4, so it sticks
        // out 4 px above and below.
        rowHeight = h;
        iconSize = rowHeight + 8;

        NinePatch patch = Assets.createPatch("ui/roundbox");
        background = new Image(patch);
        background.setWidth(getWidth());
        background.setHeight(getHeight());
        background.setColor(1, 1, 1, 0.3f);
        // Only the background takes touch, so a tap anywhere in the box reaches
        // PlayerNumClickListener; the icon and label have touch disabled.
        background.setTouchable(Touchable.enabled);
        background.addListener(new PlayerNumClickListener(this));

        icon = new Image(Assets.findRegion("ui/players"));
        icon.setWidth(iconSize);
        icon.setHeight(iconSize);
        icon.setPosition(0, (h - iconSize) / 2);
        icon.setTouchable(Touchable.disabled);

        numLabel = new Label("1", labelStyle);
        // Scales the font so its cap height is 70% of the row height.
        numLabel.setFontScale(rowHeight / labelStyle.font.getCapHeight() * 0.7f);
        numLabel.setWidth(getWidth());
        numLabel.setHeight(rowHeight);
        // The label starts 5 px right of the icon; for a 32 px icon that is x = 37.
        numLabel.setPosition(iconSize + 5, 0);
        numLabel.setTouchable(Touchable.disabled);

        addActor(background);
        addActor(icon);
        addActor(numLabel);
    }

    public void setOnClickListener(Runnable onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setPlayerNum(int num) {
        this.playerNum = num;
        // A negative number clears the text instead of showing a minus sign.
        if (num < 0) {
            numLabel.setText("");
        } else {
            numLabel.setText(Integer.toString(num));
        }
    }

    @Override
    public void setWidth(float width) {
        super.setWidth(width);
        // The null check is needed because the constructor calls setWidth before background
        // exists.
        if (background != null) {
            background.setWidth(width);
        }
    }
}
