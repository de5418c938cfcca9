/*
 * Handles a click by passing the activity's secondPlayer field to showPlayerInfoDialog, which
 * shows that player's details.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

class FirstPlayerInfoListener implements View.OnClickListener {
	final WeekActivity activity;

	FirstPlayerInfoListener(WeekActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(View v) {
		activity.showPlayerInfoDialog(activity.secondPlayer);
	}
}
