/*
 * TextView that always reports itself focused and passes only focus-gain events to the superclass.
 * Because TextView marquee scrolling depends on focus, the text keeps scrolling even when another
 * view or window holds focus.
 */
package velnelia.fishgame;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 滚动字幕控件类
 */
public class ScrollAlwaysTextView extends TextView{
	    
	public ScrollAlwaysTextView(Context context){
		this(context, null);
	}
	
	public ScrollAlwaysTextView(Context context, AttributeSet attrs){
		this(context, attrs, android.R.attr.textViewStyle);
	}
	
	public ScrollAlwaysTextView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean isFocused() {
		return true;
	}
	
	@Override
	protected void onFocusChanged(boolean focused, int direction,Rect previouslyFocusedRect) {
		if (focused){
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean focused) {
		if (focused){
			super.onWindowFocusChanged(focused);
		}
	}

}
