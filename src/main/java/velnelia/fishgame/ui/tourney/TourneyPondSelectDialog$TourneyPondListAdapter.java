/*
 * Fills each list_item_tourney_pond row with a FishPond's asset image, name, description and daily
 * price. bindItem references the four ids from getViewIds by index.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Context;
import android.widget.ImageView;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.ui.base.SingleTypeAdapter;
import velnelia.fishgame.utils.ImageLoaderUtils;

public class TourneyPondSelectDialog$TourneyPondListAdapter extends SingleTypeAdapter<FishPond> {

	Context context;
	
	public TourneyPondSelectDialog$TourneyPondListAdapter(Context context) {
		super(context, R.layout.list_item_tourney_pond);
		this.context = context;
	}

	@Override
	protected int[] getViewIds() {
		return new int[] { R.id.item_pond_image, R.id.item_pond_name,
				R.id.item_pond_desc, R.id.item_pond_price };
	}

	@Override
	protected void bindItem(int pos, FishPond item) {
		ImageView pondImage = imageView(0);
		ImageLoaderUtils.displayImage(FishPond.getPondAssetsImageFilename(item), pondImage);

		this.setText(1, item.getName());
		this.setText(2, item.getDesc());
		// price_per_day is a format string that takes the pond's day price, which is why the
		// adapter keeps its own Context.
		this.setText(3, String.format(context.getString(R.string.price_per_day), item.getPriceDay()));
	}
}
