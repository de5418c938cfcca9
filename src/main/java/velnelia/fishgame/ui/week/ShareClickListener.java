/*
 * Logs a share event with Baidu Mobile Stats, then shows a ShareWindow anchored to the clicked
 * view, with the activity passed as both constructor arguments.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.ui.share.ShareWindow;

class ShareClickListener implements View.OnClickListener {
	final WeekActivity activity;

	ShareClickListener(WeekActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		StatService.onEvent(activity, "doShare", "share week sort", 1);
		ShareWindow popupWindow = new ShareWindow(activity, activity);
		popupWindow.show(view);
	}
}
