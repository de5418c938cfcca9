/*
 * Holds the three views of one coin list row and the activity that owns them. GetCoinsAdapter
 * stores it as the row's tag.
 */
package velnelia.fishgame.ui;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class CoinViewHolder {
	TextView reasonText;
	ImageView icon;
	ImageButton button;

	final GetCoinsActivity activity;

	CoinViewHolder(GetCoinsActivity activity) {
		this.activity = activity;
	}
}
