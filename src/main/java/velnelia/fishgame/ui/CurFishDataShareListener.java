/*
 * Logs a share analytics event, then opens the share menu anchored at the clicked view on the
 * current fish data screen.
 */
package velnelia.fishgame.ui;

import android.view.View;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.ui.share.ShareWindow;

class CurFishDataShareListener implements View.OnClickListener {

	final CurFishDataActivity activity;

	CurFishDataShareListener(CurFishDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Counted before the menu opens, so a share that is later abandoned is still recorded.
		StatService.onEvent(activity, "doShare", "share current fishdata", 1);

		// 显示分享菜单
		ShareWindow sharePop = new ShareWindow(activity,
				activity);
		sharePop.show(v);
	}
}
