/*
 * Callback that AnimatedActor.act invokes once its animation finishes, then not again until the
 * actor is reset.
 */
package velnelia.fishgame.game.actor.base;

/**
 * 动画结束后监听器
 * 
 */
public interface AnimateListener{
	void onComplete(AnimatedActor actor);
}
