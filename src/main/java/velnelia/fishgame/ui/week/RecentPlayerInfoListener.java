/*
 * Handles a click by passing the activity's firstPlayer field to showPlayerInfoDialog.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

class RecentPlayerInfoListener implements View.OnClickListener {
	final WeekActivity activity;

	RecentPlayerInfoListener(WeekActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(View v) {
		activity.showPlayerInfoDialog(activity.firstPlayer);
	}
}
