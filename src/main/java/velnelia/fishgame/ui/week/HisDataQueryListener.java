/*
 * Receives the result of the past-week data query for WeekHisDataActivity. Both outcomes hide the
 * progress view; success replaces the contents of the activity's player list and hands it to the
 * adapter.
 */
package velnelia.fishgame.ui.week;

import java.util.List;

import android.view.View;

import velnelia.fishgame.R;
import velnelia.fishgame.data.PlayerInfo;
import velnelia.fishgame.network.command.CmdQueryWeekHisData;

class HisDataQueryListener implements
		CmdQueryWeekHisData.OnQueryDoneListener {
	final WeekHisDataActivity activity;

	HisDataQueryListener(WeekHisDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryDone(List<PlayerInfo> players) {
		activity.viewFinder.setVisibility(R.id.progress_query, View.GONE);
		// Clearing before adding makes the list hold only the latest result, so a repeated query
		// does not append duplicate rows.
		activity.players.clear();
		activity.players.addAll(players);
		activity.adapter.setItems(activity.players);
	}

	@Override
	public void onQueryFailed(int error) {
		activity.viewFinder.setVisibility(R.id.progress_query, View.GONE);
	}
}
