/*
 * GridView that measures its height against a very large AT_MOST limit, so it takes the full
 * height of all its rows instead of scrolling by itself.
 */
package velnelia.fishgame.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌在ScrollView中的GridView
 * 
 */
public class SwGridView extends GridView {
	
	public SwGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SwGridView(Context context) {
		super(context);
	}

	public SwGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MAX_VALUE >> 2 is the largest size that fits in the 30 size bits of a MeasureSpec.
		// AT_MOST lets GridView measure every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}
}
