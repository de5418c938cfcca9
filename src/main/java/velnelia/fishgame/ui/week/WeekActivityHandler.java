/*
 * Runs on the looper of the thread that creates it and turns result codes from the week loader
 * threads into UI changes on WeekActivity: 0 and 1 follow the weekly query, 2 and 3 follow the
 * self-ranking load.
 */
package velnelia.fishgame.ui.week;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import velnelia.fishgame.R;

/*package*/ class WeekActivityHandler extends Handler {
	final WeekActivity activity;
	WeekActivityHandler(WeekActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
            case 0:
                // 信息载入完毕
                activity.fillInfo();
                break;

            case 1:
                Toast.makeText(activity, activity.getResources().getString(R.string.common_connect_exception), Toast.LENGTH_LONG).show();
                // 即使获取不到网络数据也显示本周赞助商信息
                activity.fillInfo();
                break;

            case 2:
                // 已载入具体周的排行榜信息
                WeekDataBO weekSort = (WeekDataBO) msg.obj;
                activity.showWeekData(weekSort);
                break;

            case 3:
                Toast.makeText(activity, activity.getResources().getString(R.string.common_connect_exception), Toast.LENGTH_LONG).show();
                // Undoes the loading state by hiding the progress bar and restoring the search
                // link's text and enabled state, so the lookup can be tried again.
                activity.progressBar.setVisibility(View.GONE);
                activity.searchSelfSortLink.setText(activity.getResources().getString(R.string.week_search_self_sort));
                activity.searchSelfSortLink.setEnabled(true);
                break;
		}
		super.handleMessage(msg);
	}

}
