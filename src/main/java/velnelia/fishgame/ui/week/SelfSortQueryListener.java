/*
 * Callback for the own-rank query started by SearchSelfSortListener. It reaches the activity
 * through its owner: success passes the rank to showRank, and failure undoes the busy state.
 */
package velnelia.fishgame.ui.week;

import android.view.View;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.network.command.CmdQuerySelfWeekSort;

class SelfSortQueryListener implements CmdQuerySelfWeekSort.OnQueryDoneListener {
	final SearchSelfSortListener owner;

	SelfSortQueryListener(SearchSelfSortListener owner) {
		this.owner = owner;
	}

	@Override
	public void onQueryDone(int rank) {
		owner.activity.showRank(rank);
	}

	@Override
	public void onQueryFailed(int error) {
		Toast.makeText(owner.activity,
				owner.activity.getResources().getString(R.string.error_network),
				Toast.LENGTH_LONG).show();
		// This undoes the busy state the click set up: the progress bar is hidden, the link text
		// is restored and the link is enabled again.
		owner.activity.progressBar.setVisibility(View.GONE);
		owner.activity.moreLink.setText(owner.activity.getResources()
				.getString(R.string.week_search_rank));
		owner.activity.moreLink.setEnabled(true);
	}
}
