/*
 * ImageView that callers place by setting its frame directly and that holds one of three integer
 * states (empty, fish in, fish out) for callers to read and write. The view itself never acts on
 * the state.
 */
package velnelia.fishgame.ui.base;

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
	
	public void setLocation(int x, int y, int widht, int height) {
		this.setFrame(x, y, x + widht, y + height);
	}

	public void setLocation(float x, float y, int widht, int height) {
		// The casts truncate toward zero, so 12.9 becomes 12.
		this.setLocation((int) x, (int) y, widht, height);
	}
	
	/**
	 * Places the view so that (x, y) lies 5/6 of the way across and down it. For example, a 60x120
	 * view at (300, 400) gets the frame left 250, top 300, right 310, bottom 420.
	 */
	public void setLocation(int x, int y) {
		this.setFrame(x - this.getWidth() * 5 / 6, y - this.getHeight() * 5 / 6,
				x + this.getWidth() / 6, y + this.getHeight() / 6);
	}

	public void setLocation(float x, float y) {
		// Truncates toward zero before placing by the 5/6 anchor.
		this.setLocation((int) x, (int) y);
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
