/*
 * Opens the tourney screen with a type extra of 1 and then hides the main screen's tourney
 * notification bar.
 */
package velnelia.fishgame.ui;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.ui.tourney.TourneyActivity;

class TourneyEntryClickListener implements View.OnClickListener {

	final MainActivity activity;

	TourneyEntryClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TourneyActivity.class);
		intent.putExtra("type", 1);
		activity.startActivity(intent);
		activity.viewFinder.setVisibility(R.id.tourney_notify_bar, View.GONE);
	}

}
