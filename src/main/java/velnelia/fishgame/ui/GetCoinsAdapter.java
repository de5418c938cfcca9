/*
 * Feeds an array of coin reward items into a list, building one row per item with a reason text,
 * an icon and a claim button. Every button shares the activity's itemClickListener and carries its
 * row position as tag, so the activity can tell which reward was tapped. Whether a button is
 * enabled comes from the activity's isRewardAvailable for that position.
 */
package velnelia.fishgame.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;

class GetCoinsAdapter extends BaseAdapter {
	private CoinItem[] items;
	private LayoutInflater inflater;
	Context context;

	final GetCoinsActivity activity;

	public GetCoinsAdapter(GetCoinsActivity activity, Context context,
			CoinItem[] items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, so the recycled convertView passed in is replaced
		// and each row gets a fresh holder.
		convertView = inflater.inflate(R.layout.coins_item, parent, false);
		CoinViewHolder holder = new CoinViewHolder(activity);
		holder.reasonText = (TextView) convertView
				.findViewById(R.id.coin_reason);
		holder.icon = (ImageView) convertView.findViewById(R.id.item_img);
		holder.button = (ImageButton) convertView
				.findViewById(R.id.btn_getCoin);
		// The position tag is how the shared click listener knows which item's button was pressed.
		holder.button.setTag(position);
		// The button is square at 15 percent of the screen width, so 108 pixels on a
		// 720-pixel-wide phone. The icon below uses 8 percent, which gives 57 after the int cast.
		int bw = (int) (PubUnit.phoneWidth * 0.15);
		int bh = bw;
		PubUnit.adjustImageButton(holder.button, bw, bh);
		
		int iw = (int) (PubUnit.phoneWidth * 0.08);
		int ih = iw;
		PubUnit.adjustImage(holder.icon, iw, ih);

		holder.button.setOnClickListener(activity.itemClickListener);
		convertView.setTag(holder);
		CoinItem item = items[position];
		// A null item leaves the row with its layout defaults, with no text, icon or button state
		// applied.
		if (item != null) {
			String reason = item.reason;
			if (reason != null) {
				holder.reasonText.setText(reason);
			}
			holder.icon.setBackgroundResource(item.img);
			if (activity.isRewardAvailable(position)) {
				holder.button.setBackgroundResource(R.drawable.btn_true);
				holder.button.setEnabled(true);
			} else {
				holder.button.setBackgroundResource(R.drawable.btn_false);
				holder.button.setEnabled(false);
			}

			// An item whose num is 0 has its button hidden entirely, even when the reward is
			// available.
			if (item.num == 0) {
				holder.button.setVisibility(View.GONE);
			}

		}
		return convertView;
	}

}
