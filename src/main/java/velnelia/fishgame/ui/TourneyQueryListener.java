/*
 * Decides from a tourney query result whether to show the main screen's notification bar, looking
 * only at the first tourney in the list. That tourney is skipped if it was already notified or if
 * its real state is above 2. State 1 shows a prepare message with the start time, state 2 shows a
 * begin message with the name, and any other state hides the bar. Each shown tourney is saved as
 * notified, so the same id is not announced twice in a row.
 */
package velnelia.fishgame.ui;

import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.network.command.CmdQueryTourney;

class TourneyQueryListener implements CmdQueryTourney.OnQueryTourneyListener {

	final MainActivity activity;

	TourneyQueryListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryDone(List<Tourney> data) {
		Log.i("MainActivity", "onQueryDone()");
		// A null or empty list leaves the bar exactly as it was.
		if (data != null && !data.isEmpty()) {
			Tourney t = data.get(0);
			if (activity.getNotifiedTourneyId() == t.id) {
				Log.i("MainActivity", String.format(
						"onQueryDone(): tourney id %d, already notified", t.id));
				return;
			}

			int state = TourneyManager.getRealState(activity, t);
			if (state > 2) {
				Log.i("MainActivity", String.format(
						"onQueryDone(): tourney id %d, already started", t.id));
				return;
			}

			// startTime is read as epoch milliseconds and printed in the device's default time
			// zone in the yyyy-MM-dd HH:mm pattern.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String timeStr = df.format(new Date(t.startTime));
			String info = "";
			if (state == 1) {
				info = String.format(
						activity.getString(R.string.tourney_notify_prepare),
						timeStr);
			} else if (state == 2) {
				info = String.format(
						activity.getString(R.string.tourney_notify_begin),
						t.getName());
			} else {
				// States of 2 or below other than 1 and 2 hide the bar and are not saved as
				// notified, so a later query can still announce the same tourney.
				activity.viewFinder.setVisibility(R.id.tourney_notify_bar, View.GONE);
				return;
			}

			Log.i("MainActivity",
					String.format(
							"onQueryDone(): tourney id %d, show notification bar",
							t.id));

			activity.viewFinder.setText(R.id.tourney_notify_txt, info);
			activity.viewFinder.setVisibility(R.id.tourney_notify_bar,
					View.VISIBLE);
			activity.saveNotifiedTourney(t);
		}

	}
}
