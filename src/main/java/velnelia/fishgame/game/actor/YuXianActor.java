package velnelia.fishgame.game.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.List;

import velnelia.fishgame.game.Assets;

/**
 * The fishing line, drawn from this actor's position (the rod tip) to a target point that the
 * hooked fish pulls about.
 */
public class YuXianActor extends Actor {
	public static final float LINE_WIDTH = 1.5f;

	/** The line's end; its position is the target point. */
	private final Actor target = new Actor();
	private final TextureRegion lineRegion;
	Runnable listener;

	public YuXianActor() {
		lineRegion = Assets.findRegion("ui/box_white");
		setColor(Color.LIGHT_GRAY);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		target.act(delta);
	}

	@Override
	public void clearActions() {
		super.clearActions();
		target.clearActions();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float dx = target.getX() - getX();
		float dy = target.getY() - getY();
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(lineRegion, getX(), getY(), 0, LINE_WIDTH / 2, (float) Math.sqrt(dx * dx + dy * dy),
				LINE_WIDTH, 1, 1, MathUtils.atan2(dy, dx) * MathUtils.radiansToDegrees);
	}

	public Vector2 getTargetPos() {
		return new Vector2(target.getX(), target.getY());
	}

	public void setTargetPos(float x, float y) {
		target.setPosition(x, y);
	}

	public void setOnMovementsDone(Runnable onMovementsDone) {
		listener = onMovementsDone;
	}

	/**
	 * The fish pulls the line end sideways, one movement after another, then the movements-done
	 * listener runs.
	 */
	public void addMovements(List<FishMovement> movements) {
		SequenceAction sequence = Actions.sequence();
		for (FishMovement movement : movements) {
			sequence.addAction(Actions.moveBy(movement.distance, 0, movement.time * movement.factor));
		}
		sequence.addAction(Actions.run(new YuXianCallback(this)));
		target.addAction(sequence);
	}

	public void moveToTarget(float x, float y, float duration) {
		target.addAction(Actions.moveTo(x, y, duration));
	}

	/**
	 * One pull of a hooked fish: distance sideways (negative is left), taking time times factor
	 * seconds.
	 */
	public static class FishMovement {
		public final float distance;
		public final float factor;
		public final float time;

		public FishMovement(float distance, float factor, float time) {
			this.distance = distance;
			this.factor = factor;
			this.time = time;
		}
	}
}
