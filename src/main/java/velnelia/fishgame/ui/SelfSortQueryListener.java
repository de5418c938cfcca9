/*
 * Receives the outcome of the own-rank query for the ranking screen: success fills in the player's
 * own rank info, failure shows an error toast.
 */
package velnelia.fishgame.ui;

import android.view.View;
import android.widget.Toast;

import velnelia.fishgame.R;
import velnelia.fishgame.network.command.CmdQuerySelfSort;
import velnelia.fishgame.network.data.SelfSortData;

/**
 * 查询自我排名监听器
 * 
 */
class SelfSortQueryListener implements CmdQuerySelfSort.OnQueryDoneListener {

	final SortActivity activity;

	SelfSortQueryListener(SortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryDone(SelfSortData selfSort) {
		activity.fillSelfInfo(selfSort);
	}

	@Override
	public void onQueryFailed(int errorCode) {
		Toast.makeText(activity, activity.getResources().getString(R.string.sort_hint3),
				Toast.LENGTH_LONG).show();
		// Undoes what the search click set up: hides the loading bar and enables the more button
		// again so the player can retry.
		activity.loadingBar.setVisibility(View.GONE);
		activity.moreButton.setEnabled(true);
	}
}
