/*
 * Groups the date, icon, name, value and content views together with a reference to the
 * WeekMoreActivity.
 */
package velnelia.fishgame.ui.week;

import android.widget.ImageView;
import android.widget.TextView;

/*package*/ class WeekMoreViewHolder {
	final WeekMoreActivity activity;

	WeekMoreViewHolder(WeekMoreActivity activity) {
		this.activity = activity;
	}

	TextView dateView;
	ImageView iconView;
	TextView nameView;
	TextView valueView;
	TextView contentView;

}
