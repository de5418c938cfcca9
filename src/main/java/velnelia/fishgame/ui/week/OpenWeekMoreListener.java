/*
 * On click, starts WeekMoreActivity with no extras.
 */
package velnelia.fishgame.ui.week;

import android.content.Intent;
import android.view.View;

class OpenWeekMoreListener implements View.OnClickListener {
	final WeekActivity activity;

	OpenWeekMoreListener(WeekActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, WeekMoreActivity.class);
		activity.startActivity(intent);
	}
}
