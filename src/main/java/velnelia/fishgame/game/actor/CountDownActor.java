/*
 * A translucent rounded box with a centred mm:ss label that counts down against a server clock.
 * startCountDown records the duration and the server time at start. Each act() then recomputes the
 * remaining time, starts a looping alert sound once when five seconds or less remain, and
 * refreshes the label.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import velnelia.fishgame.game.Assets;
import velnelia.fishgame.game.intf.ServerTimeIntf;
import velnelia.fishgame.utils.TimeUtils;

public class CountDownActor extends Group {

    long endTime;

    /**
     * Server time when the countdown began. Elapsed time is measured from here, not from frame
     * deltas.
     */
    long serverStartTime;

    boolean running = false;
    boolean alertPlayed = false;
    /**
     * The remaining time, in milliseconds, at or below which the alert starts.
     */
    long alertThreshold = 5 * 1000;

    LabelStyle labelStyle;
    Label label;
    Image background;
    ServerTimeIntf serverTime;

    public CountDownActor(LabelStyle style, float width, float height, ServerTimeIntf serverTime) {
        labelStyle = style;
        setWidth(width);
        setHeight(height);

        this.serverTime = serverTime;

        label = new Label("00:00", style);

        NinePatch patch = Assets.createPatch("ui/roundbox");
        background = new Image(patch);
        background.setWidth(getWidth());
        background.setHeight(getHeight());
        background.setColor(1.0f, 1.0f, 1.0f, 0.3f);

        // Scales the font so its cap height is 70% of the box height. For a height of 40 and a cap
        // height of 20, the scale is 1.4.
        float scale = getHeight() / style.font.getCapHeight() * 0.7f;
        label.setFontScale(scale);
        label.setWidth(getWidth());
        label.setHeight(getHeight());
        // Centres the label horizontally using the preferred width of the initial "00:00" text.
        label.setPosition((getWidth() - label.getPrefWidth()) / 2, 0);

        addActor(background);
        addActor(label);
    }

    /**
     * The argument is used as a duration in milliseconds from now, because act() subtracts elapsed
     * server time from it. Without a server clock, the flag is set but act() never updates
     * anything.
     */
    public void startCountDown(long endTime) {
        this.endTime = endTime;
        if (serverTime != null) {
            serverStartTime = serverTime.getServerNow();
            alertPlayed = false;
        }
        running = true;
    }

    public void setText(String text) {
        label.setText(text);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!running) return;
        if (serverTime == null) return;

        long now = serverTime.getServerNow();
        // Example: with endTime 90000 and 12000 ms elapsed, remainTime is 78000.
        long remainTime = endTime - (now - serverStartTime);
        // alertPlayed keeps the sound from being restarted on every frame. It is reset only in
        // startCountDown.
        if (remainTime <= alertThreshold && !alertPlayed) {
            Gdx.app.log("CountDownActor", "play end alert sound");
            alertPlayed = true;
            Assets.sndTourneyAlert.loop();
        }
        // Once the time goes negative, the label is no longer updated, so it keeps the last value
        // shown.
        if (remainTime >= 0) {
            long minutes = TimeUtils.MillisToMinutes(remainTime);
            // Seconds are taken modulo 60, so together with the minutes they form mm:ss.
            long seconds = TimeUtils.MillisToSeconds(remainTime) % 60;
            label.setText(String.format("%02d:%02d", minutes, seconds));
        }
    }
}
