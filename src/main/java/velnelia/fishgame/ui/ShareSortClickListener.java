/*
 * Logs a share event for the whole ranking, then opens the share menu anchored at the clicked view
 * on the ranking screen.
 */
package velnelia.fishgame.ui;

import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.ui.share.ShareWindow;

class ShareSortClickListener implements View.OnClickListener {

	final SortActivity activity;

	ShareSortClickListener(SortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		StatService.onEvent(activity, "doShare", "share all sort", 1);

		// 显示分享菜单
		ShareWindow sharePop = new ShareWindow(activity,
				activity);
		sharePop.show(v);
	}
}
