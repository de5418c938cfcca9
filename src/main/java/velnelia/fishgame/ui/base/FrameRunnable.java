package velnelia.fishgame.ui.base;

/**
 * Shows one frame of a SceneAnimation and schedules the next; after the last frame it starts
 * over, or stops when the animation is one-shot.
 */
class FrameRunnable implements Runnable {

	final SceneAnimation animation;
	final int index;

	FrameRunnable(SceneAnimation animation, int index) {
		this.animation = animation;
		this.index = index;
	}

	@Override
	public void run() {
		if (index > animation.lastFrameIndex) return;
		animation.imageView.setImageResource(animation.frames[index]);
		if (index < animation.lastFrameIndex) animation.scheduleFrame(index + 1);
		else if (animation.oneShot) animation.running = false;
		else animation.scheduleFrame(0);
	}
}
