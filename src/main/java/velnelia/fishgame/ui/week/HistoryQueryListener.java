/*
 * Receives the result of the week list query for WeekHistoryActivity. Both outcomes hide the
 * progress indicator; success refills the activity's weekList and gives it to the adapter.
 */
package velnelia.fishgame.ui.week;

import java.util.List;

import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.CmdQueryWeekHisList;
import velnelia.fishgame.network.data.WeekHisData;

class HistoryQueryListener implements CmdQueryWeekHisList.OnQueryDoneListener {
	final WeekHistoryActivity activity;

	HistoryQueryListener(WeekHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryDone(List<WeekHisData> weekList) {
		activity.hideProgress();
		activity.weekList.clear();
		activity.weekList.addAll(weekList);
		activity.adapter.setItems(activity.weekList);
	}

	@Override
	public void onQueryFailed(int error) {
		activity.hideProgress();
		// The error code is turned into a message resource by NetworkManager, and the existing
		// list is left as it was.
		activity.showToast(NetworkManager.getErrorMessageId(error));
	}
}
