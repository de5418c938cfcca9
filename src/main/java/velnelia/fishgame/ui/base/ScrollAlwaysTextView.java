/*
 * TextView that always reports itself as focused and ignores focus-loss callbacks. TextView
 * behaviour that depends on focus, such as marquee scrolling, therefore keeps running when focus
 * moves away or the window loses focus.
 */
package velnelia.fishgame.ui.base;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字永远滚动，不会在切换时剧烈变动
 */
public class ScrollAlwaysTextView extends TextView {

    public ScrollAlwaysTextView(Context context) {
        this(context, null);
    }

    public ScrollAlwaysTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScrollAlwaysTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
            Rect previouslyFocusedRect) {
        // Focus loss is dropped here; focus gains still reach TextView.
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        // Window focus loss is dropped in the same way.
        if (focused)
            super.onWindowFocusChanged(focused);
    }

    @Override
    public boolean isFocused() {
        // Returns true whatever the real focus state is.
        return true;
    }
}
