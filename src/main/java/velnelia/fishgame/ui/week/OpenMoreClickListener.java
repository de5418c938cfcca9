/*
 * Starts WeekMoreActivity from the owning WeekActivity on each click, with no data passed in the
 * intent.
 */
package velnelia.fishgame.ui.week;

import android.content.Intent;
import android.view.View;

class OpenMoreClickListener implements View.OnClickListener {
	final WeekActivity activity;
	
	OpenMoreClickListener(WeekActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent detailIntent = new Intent(activity, WeekMoreActivity.class);
		activity.startActivity(detailIntent);
	}
}
