/*
 * On click, logs a doShare event through StatService and opens a ShareWindow from the clicked
 * view, passing the week activity as both arguments.
 */
package velnelia.fishgame.ui.week;

import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.ui.share.ShareWindow;

/*package*/ class WeekShareClickListener implements View.OnClickListener {
	final WeekActivity activity;
	WeekShareClickListener(WeekActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		StatService.onEvent(activity, "doShare", "share week sort", 1);
		new ShareWindow(activity, activity).show(v);
	}

}
