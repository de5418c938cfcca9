/*
 * Shows a night-fishing lamp button inside a translucent rounded box, with a countdown label under
 * the lamp. The lamp's lit and unlit images are stacked at the same spot, and setPowerOn shows one
 * of them. setTimeMills and setPowerOn both decide whether the label shows: only while power is on
 * and the remaining time is above zero and under three minutes. Clicks land on the background,
 * which carries the click listener; every child drawn over it ignores touch.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import velnelia.fishgame.game.Assets;
import velnelia.fishgame.utils.TimeUtils;

/**
 * 夜钓灯和计时器Actor
 *
 */
public class NightLightTimerActor extends Group {

    public static final float LABEL_HEIGHT = 24;
    /**
     * Three minutes in milliseconds (180000): the countdown label shows only below this value.
     */
    public static final int MIN_ALARM_TIME = 3 * 60 * 1000;

    /* variables */
    boolean powerOn;
    /**
     * Remaining time in milliseconds; setTimeMills never stores a negative value.
     */
    long timeMillis;

    /* Listeners */
    Runnable onClickListener;

    /* Actors */
    LabelStyle labelStyle;
    Label timeLabel;
    Image background;
    Image lightOn;
    Image lightOff;

    public NightLightTimerActor(LabelStyle labelStyle, float w, float h) {
        this.labelStyle = labelStyle;
        setWidth(w);
        setHeight(h);

        timeLabel = new Label("00:00", labelStyle);

        // The background fills the whole group and is drawn first, so the lamp and label sit on
        // top of it.
        NinePatch patch = Assets.createPatch("ui/roundbox");
        background = new Image(patch);
        background.setWidth(getWidth());
        background.setHeight(getHeight());
        background.setColor(1, 1, 1, 0.3f);
        // 背景也纳入点击区域，以便拓宽点击区域范围
        background.setTouchable(Touchable.enabled);
        background.addListener(new NightLightTimerClickListener(this));

        lightOn = new Image(Assets.findRegion("ui/headlight"));
        lightOn.setWidth(w - 30);
        // Keeps the lamp image at a 200:170 width-to-height ratio; for w = 100 it is 70 wide and
        // 59.5 tall, placed at x = 15, y = 19.
        lightOn.setHeight(lightOn.getWidth() * 170 / 200);
        lightOn.setPosition((w - lightOn.getWidth()) / 2, 19);
        lightOn.setColor(1, 1, 1, 0.8f);
        lightOn.setTouchable(Touchable.disabled);

        lightOff = new Image(Assets.findRegion("ui/headlight_off"));
        lightOff.setWidth(w - 30);
        lightOff.setHeight(lightOn.getWidth() * 170 / 200);
        lightOff.setPosition((w - lightOn.getWidth()) / 2, 19);
        lightOff.setColor(1, 1, 1, 0.8f);
        lightOff.setVisible(false);
        lightOff.setTouchable(Touchable.disabled);

        // Scales the font so its cap height is 70% of the 24 px label row, about 16.8 px.
        timeLabel.setFontScale(LABEL_HEIGHT / labelStyle.font.getCapHeight() * 0.7f);
        timeLabel.setWidth(getWidth());
        timeLabel.setHeight(LABEL_HEIGHT);
        timeLabel.setPosition(0, 0);
        timeLabel.setTouchable(Touchable.disabled);
        timeLabel.setVisible(false);
        // Centred using the preferred width of the initial "00:00" text; later text keeps this x
        // position.
        timeLabel.setPosition((getWidth() - timeLabel.getPrefWidth()) / 2, 0);

        addActor(background);
        addActor(lightOn);
        addActor(lightOff);
        addActor(timeLabel);
    }

    /**
     * 设置剩余时间
     *
     * @param ms 剩余时间
     */
    public void setTimeMills(long ms) {
        // A zero or negative time is clamped to 0 and also switches the lamp off, which hides the
        // label.
        this.timeMillis = ms;
        if (ms <= 0) {
            this.timeMillis = 0;
            timeLabel.setVisible(false);
            setPowerOn(false);
        }

        // This path applies the same power-on and three-minute rule as setPowerOn.
        if (this.timeMillis > 0) {
            long minute = TimeUtils.MillisToMinutes(timeMillis);
            long second = TimeUtils.MillisToSeconds(timeMillis) % 60;
            // For example, 125000 ms shows the label while power is on, but 200000 ms keeps it
            // hidden because it is not under MIN_ALARM_TIME.
            timeLabel.setVisible(powerOn && timeMillis < MIN_ALARM_TIME);
            timeLabel.setText(String.format("%02d:%02d", minute, second));
        } else {
            timeLabel.setVisible(false);
        }
    }

    public boolean isPowerOn() {
        return powerOn;
    }

    public void setPowerOn(boolean powerOn) {
        this.powerOn = powerOn;
        lightOn.setVisible(powerOn);
        lightOff.setVisible(!powerOn);

        // Uses the stored time, so turning power on mid-countdown shows the label at once if the
        // time is already under three minutes.
        if (powerOn) {
            timeLabel.setVisible(timeMillis < MIN_ALARM_TIME && timeMillis > 0);
        } else {
            timeLabel.setVisible(false);
        }
    }

    public Runnable getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(Runnable onClickListener) {
        this.onClickListener = onClickListener;
    }
}
