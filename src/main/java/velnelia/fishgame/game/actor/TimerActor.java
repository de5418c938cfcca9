/*
 * Shows the device's wall-clock time as 24-hour HH:mm on a translucent rounded box. On every act
 * call the label is updated from System.currentTimeMillis, using one reused Date and one formatter
 * built in the constructor. The label is centred once, using the width of the initial "00:00"
 * text.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import java.text.SimpleDateFormat;
import java.util.Date;

import velnelia.fishgame.game.Assets;

public class TimerActor extends Group {

    /* Actors */
    LabelStyle labelStyle;
    Label timeLabel;
    Image background;

    /**
     * The pattern uses HH, so times show in 24-hour form, such as 14:05.
     */
    private final SimpleDateFormat dateFormat;
    private final Date currentDate;

    public TimerActor(LabelStyle labelStyle, float w, float h) {
        this.labelStyle = labelStyle;
        setWidth(w);
        setHeight(h);

        timeLabel = new Label("00:00", labelStyle);

        NinePatch patch = Assets.createPatch("ui/roundbox");
        background = new Image(patch);
        background.setWidth(getWidth());
        background.setHeight(getHeight());
        background.setColor(1, 1, 1, 0.3f);

        // Scales the font so its cap height is 70% of the control's height.
        timeLabel.setFontScale(getHeight() / labelStyle.font.getCapHeight() * 0.7f);
        timeLabel.setWidth(getWidth());
        timeLabel.setHeight(getHeight());
        timeLabel.setPosition((w - timeLabel.getPrefWidth()) / 2, 0);

        addActor(background);
        addActor(timeLabel);

        dateFormat = new SimpleDateFormat("HH:mm");
        currentDate = new Date();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Runs once per frame, so the minute shown changes within one frame after the clock rolls
        // over.
        currentDate.setTime(System.currentTimeMillis());
        timeLabel.setText(dateFormat.format(currentDate));
    }
}
