/*
 * Finishes the owning WeekActivity on each click, closing the week screen.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final WeekActivity activity;
	
	BackClickListener(WeekActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
