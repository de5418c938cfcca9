/*
 * Binds each pond in the free-fishing grid to one image cell. The pond's asset image is loaded
 * asynchronously through the shared ImageLoader. The cell is tinted green when the pond's id
 * matches the application's current pond.
 */
package velnelia.fishgame.ui;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import velnelia.fishgame.MainApp;
import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

public class FreePondFragment$PondAdapter extends SingleTypeAdapter {
	final FreePondFragment fragment;

	public FreePondFragment$PondAdapter(FreePondFragment pondfragment, Activity activity) {
		super(activity, R.layout.item_pond_griditem);
		fragment = pondfragment;
	}

	@Override
	protected int[] getChildIds() {
		// Only the pond image is registered, so imageView(0) in bindPond refers to it.
		return (new int[] { R.id.iv_pond });
	}

	@Override
	protected void bindItem(int i, Object obj) {
		bindPond(i, (FishPond) obj);
	}

	protected void bindPond(int i, FishPond fishpond) {
		ImageView imageview = imageView(0);
		ImageViewAware imageviewaware = new ImageViewAware(imageview, false);
		ImageLoader.getInstance().displayImage(FishPond.getPondAssetsImagePath(fishpond), imageviewaware);
		MainApp mainapp = (MainApp) fragment.getActivity().getApplication();
		FishPond fishpond1 = mainapp.getCfgManager().getCurFishPond();
		// Ponds are compared by id. Every cell that does not match gets colour 0, so a cell
		// highlighted for an earlier pond loses the tint when bound to another one.
		if (fishpond1.getId() == fishpond.getId()) {
			Log.i("PondListFragment", (new StringBuilder("FOUND selected pond, set background color. ")).append(
					fishpond.getId()).toString());
			imageview.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.green_background));
		} else {
			imageview.setBackgroundColor(0);
		}
	}
}
