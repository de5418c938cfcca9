/*
 * Binds each pond in a grid to a single image view. Pond id 19999 gets a bundled drawable, and
 * every other pond's image is loaded from its asset path through the shared image loader.
 */
package velnelia.fishgame.ui;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.ui.base.SingleTypeAdapter;

public class SelectPondDialog$SimplePondGridAdapter extends SingleTypeAdapter {
	Context context;

	/**
	 * 池塘网格适配器
	 */
	public SelectPondDialog$SimplePondGridAdapter(Context context) {
		super(context, R.layout.board_gallery_pond_item);
		this.context = context;
	}

	@Override
	protected void bindItem(int position, Object item) {
		FishPond p = (FishPond) item;
		bindPond(position, p);

	}

	protected void bindPond(int position, FishPond p) {
		ImageView imgPond = imageView(0);

		if (p.getId() == 19999) {
			imgPond.setImageResource(R.drawable.shutan);
		} else {
			String imgSrcName = FishPond.getPondAssetsImagePath(p);
			// The false flag tells the loader not to check the view's actual size when it decodes
			// the image.
			ImageViewAware imageAware = new ImageViewAware(imgPond, false);				
			ImageLoader.getInstance().displayImage(imgSrcName, imageAware);						
		}
	}

	@Override
	protected int[] getViewIds() {
		// The position of each id in this array is the index used by imageView(0) in bindPond.
		int ids[] = { R.id.imgPond };
		return ids;
	}

}
