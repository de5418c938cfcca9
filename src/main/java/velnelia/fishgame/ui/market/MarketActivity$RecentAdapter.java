/*
 * Feeds the market list from the activity's sellGoodsDatas. Each row shows a name, an icon and the
 * pre-built SwSellTable at the same index in activity.sellTables. Every holder created for a newly
 * inflated row is also recorded in activity.recentHolders. The two lists must stay the same length
 * and in the same order, which MarketActivity ensures by building both in one loop.
 */
package velnelia.fishgame.ui.market;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.data.GoodsData;

/**
 * Adapter for the goods on sale, one sell table per row.
 */
public class MarketActivity$RecentAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	Context context;

	public MarketActivity$RecentAdapter(final MarketActivity argactivity,
			final Context context) {

		this.activity = argactivity;
		this.context = context;

		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	final MarketActivity activity;

	@Override
	public int getCount() {

		// The count follows only sellGoodsDatas, so a shorter sellTables list would make getView
		// fail at the matching position.
		return activity.sellGoodsDatas.size();
	}

	@Override
	public Object getItem(final int position) {

		return activity.sellGoodsDatas.get(position);
	}

	@Override
	public long getItemId(final int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {

		RecentViewHolder holder = null;

		// A new row is inflated only when no recycled view is offered; recycled rows get their
		// holder back from the tag.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.market_item, parent, false);

			holder = new RecentViewHolder(activity);

			holder.nameText = (TextView) convertView.findViewById(R.id.nameText);

			holder.icon = (ImageView) convertView.findViewById(R.id.icon);

			holder.tableContainer = (LinearLayout) convertView
					.findViewById(R.id.tableContainer);

			// Holders are added only on inflation, so recentHolders gets one entry per created row
			// view, not one per position.
			activity.recentHolders.add(holder);

			convertView.setTag(holder);
		} else {
			holder = (RecentViewHolder) convertView.getTag();
		}

		final GoodsData gd = (GoodsData) activity.sellGoodsDatas.get(position);

		if (gd != null) {
			final String name = gd.getName();
			if (null != name) {
				holder.nameText.setText(name);
				holder.nameText.setTextColor(0xfff125d2);
			}

			final String img = gd.getImg();
			// The drawable is looked up by name as "package:drawable/img". getIdentifier returns 0
			// when no such drawable exists, in which case the icon is left as it was.
			final int resId = context.getResources().getIdentifier(
					context.getPackageName() + ":drawable/" + img, null, null);
			if (resId > 0) {

				// The bitmap is scaled to a tenth of the screen width; on a 720-pixel-wide phone
				// that is 72 pixels.
				Bitmap bmp = PubUnit.getBitmapByWidth(
						activity.getResources(),
						(int) (PubUnit.phoneWidth * 0.1), resId);
				holder.icon.setImageBitmap(bmp);
			}

			SwSellTable swst = (SwSellTable) activity.sellTables
					.get(position);
			// The same table view is reused each time its position is shown, and a view can have
			// only one parent. It is therefore removed from its previous row before being added
			// here, since otherwise addView would throw.
			LinearLayout parentLayout = (LinearLayout) swst
					.getParent();
			if (null != parentLayout) {
				parentLayout.removeAllViews();
			}

			holder.tableContainer.removeAllViews();
			holder.tableContainer.addView(swst);
		}

		return convertView;
	}

}
