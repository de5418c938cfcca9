/*
 * Fills each grid cell of the free-pond tab with the pond's asset image and marks the pond
 * currently chosen in ConfigManager with the selected-item background.
 */
package velnelia.fishgame.ui.pond;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.ConfigManager;
import velnelia.fishgame.ui.base.SingleTypeAdapter;
import velnelia.fishgame.utils.ImageLoaderUtils;

public class FreePondFragment$PondAdapter extends SingleTypeAdapter<FishPond> {

	final FreePondFragment fragment;

	public FreePondFragment$PondAdapter(FreePondFragment fragment, Activity activity) {
		super(activity, R.layout.item_fishpond_simple);

		this.fragment = fragment;
	}

	@Override
	protected int[] getViewIds() {
		// Index 0 in this array is what imageView(0) in bindItem refers to.
		return new int[]{R.id.ivPond};
	}

	@Override
	protected void bindItem(int position, FishPond item) {

		ImageView ivPondImage = imageView(0);
		String pondImagePath = FishPond.getPondAssetsImagePath(item);
		ImageLoaderUtils.displayImage(pondImagePath, ivPondImage);

		// The highlight step is skipped while the fragment has no activity, since ConfigManager
		// and the resources both need it; background 0 clears the color on other ponds.
		if (fragment.getActivity() != null) {
			int curPondId = ConfigManager.getInstance(fragment.getActivity()).getCurFishPond().getId();
			if (curPondId == item.getId()) {
				Log.i("PondListFragment", "FOUND selected pond, set background color. " + item.getId());
				ivPondImage.setBackgroundColor(
						fragment.getActivity().getResources().getColor(R.color.default_list_item_selected));
			} else {
				ivPondImage.setBackgroundColor(0);
			}
		}
	}
}
