/*
 * Binds each FishResult to a fish_result_item row; the indices in bindItem are positions in the
 * getViewIds array, so 0 is the icon, 1 the name and 2 the count shown as decimal text.
 */
package velnelia.fishgame.ui;

import android.content.Context;

import velnelia.fishgame.R;
import velnelia.fishgame.data.FishResult;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

public class FishResultAdapter extends SingleTypeAdapter<FishResult> {

	public FishResultAdapter(Context main) {
		super(main, R.layout.fish_result_item);
	}

	@Override
	protected int[] getViewIds() {
		return new int[] { R.id.img_icon, R.id.tv_fishname, R.id.tv_count };
	}

	@Override
	protected void bindItem(int i, FishResult fishResult) {
		imageView(0).setImageResource(fishResult.resId);
		setText(1, fishResult.fishName);
		setText(2, Integer.toString(fishResult.count));
	}
}
