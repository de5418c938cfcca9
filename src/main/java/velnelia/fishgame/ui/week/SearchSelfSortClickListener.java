/*
 * Logs a searchSelfSort event, changes the search link to its searching text, disables it, shows
 * the progress bar and starts a LoadSelfWeekThread for the activity.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.R;

class SearchSelfSortClickListener implements View.OnClickListener {
	final WeekActivity activity;
	
	SearchSelfSortClickListener(WeekActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// 百度移动应用统计
		StatService.onEvent(activity, "searchSelfSort", "Search Self Week Sort", 1);
		activity.searchSelfSortLink.setText(activity.getResources().getString(R.string.searchselfsort_searching));
		// While disabled, the link takes no more taps, so no extra thread starts; showWeekData
		// later hides the link.
		activity.searchSelfSortLink.setEnabled(false);
		activity.progressBar.setVisibility(View.VISIBLE);
		Thread t = new LoadSelfWeekThread(activity);
		t.start();
	}
}
