/*
 * An ImageView that holds a dip-net state (empty, fish in, fish out) set by callers, and is placed
 * by setting its frame directly. The float overloads truncate their coordinates to the int
 * versions.
 */
package velnelia.fishgame;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DipnetImageView extends ImageView {
	public static final int STATE_EMPTY = 0;
	public static final int STATE_FISH_IN = 1;
	public static final int STATE_FISH_OUT = 2;

	private int state = STATE_EMPTY;

	public DipnetImageView(Context context) {
		super(context);
	}

	public DipnetImageView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public DipnetImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int getState() {
		return state;
	}

	public void setLocation(float x, float y) {
		int intx = (int) x;
		int inty = (int) y;

		setLocation(intx, inty);
	}

	public void setLocation(float x, float y, int w, int h) {
		setLocation((int) x, (int) y, w, h);
	}

	/**
	 * Uses the current size and places the point five sixths across and down the image. Example: a
	 * 60x60 view at (100,100) gets the frame 50,50 to 110,110. Before layout the size is 0, so the
	 * frame collapses to the point.
	 */
	public void setLocation(int x, int y) {
		int w = getWidth();
		int h = getHeight();
		setFrame(x - w * 5 / 6, y - h * 5 / 6, x + w / 6, y + h / 6);
	}

	public void setLocation(int x, int y, int w, int h) {
		setFrame(x, y, x + w, y + h);
	}

	public void setState(int state) {
		this.state = state;
	}

}
