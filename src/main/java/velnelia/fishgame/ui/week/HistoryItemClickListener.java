/*
 * Opens WeekHisDataActivity for the tapped week: the row position indexes activity.weekList, and
 * that week's weekStarttime goes in the "time" extra.
 */
package velnelia.fishgame.ui.week;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.network.data.WeekHisData;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final WeekHistoryActivity activity;

	HistoryItemClickListener(WeekHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		WeekHisData weekData = activity.weekList.get(position);
		Intent intent = new Intent(activity, WeekHisDataActivity.class);
		intent.putExtra("time", weekData.weekStarttime);
		activity.startActivity(intent);
	}
}
