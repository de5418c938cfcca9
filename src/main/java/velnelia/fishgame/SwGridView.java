/*
 * GridView that measures to the full height of its content instead of the height its parent
 * offers, so all of its rows get laid out.
 */
package velnelia.fishgame;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * SwGridView在测量时不限制高度, 使全部内容都能显示.
 *
 */
public class SwGridView extends GridView {

    public SwGridView(Context context) {
        super(context);
    }

    public SwGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height limit with AT_MOST and a very large size, while the width
        // spec is passed on unchanged. The size is Integer.MAX_VALUE shifted right by 2 because a
        // MeasureSpec keeps its mode in the top two bits, so the size has to fit in the remaining
        // 30.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
