/*
 * Starts the query for the user's own weekly rank. It logs the click, puts the rank link into a
 * busy state, and hands the result to a SelfSortQueryListener.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.R;
import velnelia.fishgame.network.command.CmdQuerySelfWeekSort;

class SearchSelfSortListener implements View.OnClickListener {
	final WeekActivity activity;

	SearchSelfSortListener(WeekActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(View arg0) {
		StatService.onEvent(activity, "searchSelfSort", "Search Self Week Sort",
				1);
		activity.moreLink.setText(activity.getResources().getString(
				R.string.week_getting_rank));
		// The link stays disabled until a result arrives. Success goes to showRank, and failure
		// restores the link in SelfSortQueryListener.
		activity.moreLink.setEnabled(false);
		activity.progressBar.setVisibility(View.VISIBLE);
		CmdQuerySelfWeekSort.post(activity, new SelfSortQueryListener(this));
	}
}
