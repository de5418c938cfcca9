/*
 * Plain holder for one ranking row's view references (rank, name, avatar, score, time and level),
 * tied to a WeekMoreActivity.
 */
package velnelia.fishgame.ui.week;

import android.widget.ImageView;
import android.widget.TextView;

class RecentViewHolder {
	final WeekMoreActivity activity;

	RecentViewHolder(WeekMoreActivity activity) {
		this.activity = activity;
	}

	TextView rankView;
	TextView nameView;
	ImageView avatarView;
	TextView scoreView;
	TextView timeView;
	ImageView levelView;
}
