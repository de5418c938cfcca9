/*
 * Frame animation driven by a Handler. start sets running and posts a FrameRunnable for frame 0
 * after frameDelay milliseconds, and scheduleFrame posts only while running, so once stop clears
 * the flag no further frames are queued. setFrame swaps the frame array and recomputes
 * lastFrameIndex, which is −1 for an empty array.
 */
package velnelia.fishgame;

import android.os.Handler;
import android.widget.ImageView;

public class SceneAnimation {
	ImageView imageView;
	int frames[]; // 帧数组
	private int frameDelay; // 帧动画的延迟时间
	int lastFrameIndex; // 帧动画的最后帧索引
	boolean oneShot; // 指示帧动画是否单次执行或不断循环执行
	boolean running; // 指示动画状态
	private Handler handler;

	public SceneAnimation(Handler handler,ImageView imageView, int[] frames,int frameDelay) {
		oneShot = false;
		running = false;
		
		this.imageView = imageView;
		this.frames = frames;
		this.frameDelay = frameDelay;
		lastFrameIndex=frames.length-1;
		this.handler=handler;
	}

	final void scheduleFrame(int frameIndex) {
		if (running) {
			handler.postDelayed(new FrameRunnable(this, frameIndex), frameDelay);
		}
	}
	
	public boolean isOneShot() {
		return oneShot;
	}

	public void setFrame(int[] frames)
	{
		this.frames = frames;
		lastFrameIndex=frames.length-1;
	}
	
	public void setOneShot(boolean oneShot) {
		this.oneShot = oneShot;
	}
	
	public void start() {
		running = true;
		scheduleFrame(0);
	}

	public void stop() {
		running = false;
	}
}
