/*
 * Frame-by-frame animation over an ImageView, driven by a Handler. start sets running and
 * schedules frame 0. scheduleFrame posts a FrameRunnable, carrying this animation and a frame
 * index, after frameDelay milliseconds, but only while running is true. stop blocks new posts; it
 * does not remove a runnable that is already queued.
 */
package velnelia.fishgame.ui.base;

import android.os.Handler;
import android.widget.ImageView;

public class SceneAnimation
{
	private int frameDelay;
	private Handler handler;
    int lastFrameIndex;
    ImageView imageView;
    boolean oneShot = false;
    boolean running = false;
    int[] frames;

    public SceneAnimation(Handler handler, ImageView imageView, int[] frames, int frameDelay) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDelay = frameDelay;
        // Highest valid frame index. It is kept in step with frames, and an empty array gives -1.
        this.lastFrameIndex = frames.length - 1;
        this.handler = handler;
    }
    
    public void start()
    {
        this.running = true;
        scheduleFrame(0);
    }

    final void scheduleFrame(int index)
    {
        // The running check is the only thing that stops the chain of posts.
        if (this.running)
        	handler.postDelayed(new FrameRunnable(this, index), frameDelay);
    }

    public void stop() {
        this.running = false;
    }
    
    /**
     * Replaces the frame ids and recomputes lastFrameIndex; runnables already posted keep their
     * own index.
     */
    public void setFrame(int[] frames) {
        this.frames = frames;
        this.lastFrameIndex = frames.length - 1;
    }

	public boolean isOneShot() {
		return oneShot;
	}

	public void setOneShot(boolean oneShot) {
		this.oneShot = oneShot;
	}
}
