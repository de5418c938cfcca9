/*
 * A spinning coin with a sparkle drawn over it, both looping and centred on the group's origin.
 * The coin starts at a random point in its cycle, so several coins placed together do not turn in
 * step. The spark is added second, so it is drawn on top.
 */
package velnelia.fishgame.game.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

import velnelia.fishgame.game.Assets;
import velnelia.fishgame.game.actor.base.AnimatedActor;
import velnelia.fishgame.game.actor.base.AnimationDrawable;

public class AniCoinActor extends Group {
    /**
     * Side length of both animations. Each is offset by half of it, so the group's (0,0) is the
     * coin's centre.
     */
    public static final float COIN_SIZE = 40.0f;

    private AnimatedActor coinActor;
    private AnimatedActor sparkActor;

    public AniCoinActor() {
        Animation coinAni = Assets.buildAnimation("ui/luck/coin/coin", 1, 10);
        coinActor = new AnimatedActor(new AnimationDrawable(coinAni), PlayMode.LOOP);
        coinActor.setSize(COIN_SIZE, COIN_SIZE);
        // Advances the coin by a random time within one full loop, so each instance starts at a
        // different frame.
        coinActor.act(MathUtils.random(coinAni.getAnimationDuration()));
        coinActor.setPosition(-COIN_SIZE / 2, -COIN_SIZE / 2);

        Animation sparkAni = Assets.buildAnimation("ui/luck/spark/spark", 1, 21);
        sparkActor = new AnimatedActor(new AnimationDrawable(sparkAni), PlayMode.LOOP);
        sparkActor.setSize(COIN_SIZE, COIN_SIZE);
        sparkActor.setPosition(-COIN_SIZE / 2, -COIN_SIZE / 2);

        addActor(coinActor);
        addActor(sparkActor);
    }
}
