/*
 * Shows a countdown over a translucent box, with a hint line above centre. startTimer stores an
 * end instant in milliseconds on the clock of the given ServerTimeIntf. Each act frame reads that
 * clock, writes the remaining time to the centred label and, on reaching zero, hides the label,
 * stops waiting and runs the optional callback. Without a server time source the countdown never
 * starts.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import velnelia.fishgame.game.Assets;
import velnelia.fishgame.game.intf.ServerTimeIntf;

public class WaitingTimerActor extends Group {
    Image bgImage;
    Label timeLabel;
    Label hintLabel;
    Label.LabelStyle labelStyle;

    /**
     * endTime is compared with getServerNow, so both must be milliseconds on the same clock;
     * waiting is true only from a startTimer call with a non-null serverTime until the remaining
     * time reaches zero.
     */
    long startTime;
    long endTime;
    boolean waiting = false;
    private Runnable timeListener = null;

    ServerTimeIntf serverTime;

    public WaitingTimerActor(Label.LabelStyle labelStyle, float width, float height,
                             ServerTimeIntf serverTime) {
        this.labelStyle = labelStyle;
        this.setWidth(width);
        this.setHeight(height);
        this.serverTime = serverTime;

        // Starts hidden; act shows it only while positive time remains.
        timeLabel = new Label("00:00", labelStyle);

        bgImage = new Image(Assets.findRegion("ui/box", Texture.TextureFilter.Nearest));
        bgImage.setWidth(this.getWidth());
        bgImage.setHeight(this.getHeight());
        // 60% opacity, so the scene behind shows through the box.
        bgImage.setColor(1, 1, 1, 0.6f);

        timeLabel.setFontScale(1f);
        timeLabel.setWidth(this.getWidth());
        timeLabel.setHeight(this.getHeight());
        timeLabel.setAlignment(Align.center, Align.center);
        timeLabel.setVisible(false);

        hintLabel = new Label("比赛即将开始", labelStyle);
        hintLabel.setFontScale(0.5f);
        // Centred horizontally by preferred width and raised 80 units above the vertical centre.
        hintLabel.setPosition((width - hintLabel.getPrefWidth()) / 2,
                (getHeight() - hintLabel.getPrefHeight()) / 2 + 80);

        addActor(bgImage);
        addActor(timeLabel);
        addActor(hintLabel);
    }

    /**
     * With a null serverTime only endTime is stored and waiting stays false, so act never counts
     * down and the callback never runs. A second call restarts the countdown toward the new end.
     */
    public void startTimer(long endTime) {
        this.endTime = endTime;
        if (serverTime != null) {
            startTime = serverTime.getServerNow();
            waiting = true;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (waiting && serverTime != null) {
            long now = serverTime.getServerNow();
            long timeLeft = endTime - now;
            // waiting is cleared before the callback runs, so it fires once per startTimer, and
            // the callback may start a new countdown.
            if (timeLeft <= 0) {
                timeLabel.setVisible(false);
                waiting = false;

                if (timeListener != null) {
                    timeListener.run();
                }
            } else {
                if (!timeLabel.isVisible()) {
                    timeLabel.setVisible(true);
                }

                timeLabel.setText(timeMillisToStr(timeLeft));
            }
        } else {
            // Whenever no countdown is running, the label is forced hidden each frame.
            timeLabel.setVisible(false);
        }
    }

    public Runnable getOnTimeListener() {
        return timeListener;
    }

    public void setOnTimeListener(Runnable timeListener) {
        this.timeListener = timeListener;
    }

    /**
     * Rounds up to whole seconds, then splits into h, m and s. For example 61_001 ms becomes 62 s
     * and shows "01:02", 3_600_000 shows "1:00:00", and 0 shows "00:00". Hours appear only when
     * non-zero and are not padded.
     */
    public static String timeMillisToStr(long time) {
        time = (time + 999) / 1000;
        long s = time % 60;
        time = time / 60;
        long m = time % 60;
        long h = time / 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void setHintText(CharSequence hintText) {
        hintLabel.setText(hintText);
        // Repositioned because the preferred width and height change with the new text.
        hintLabel.setPosition((getWidth() - hintLabel.getPrefWidth()) / 2,
                (getHeight() - hintLabel.getPrefHeight()) / 2 + 80);
    }

    public void setBackgroundVisible(boolean visible) {
        bgImage.setVisible(visible);
    }
}
