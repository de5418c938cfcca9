/*
 * Checks whether the player may look up their own rank and, if so, starts the query. The checks
 * run in order: logged in, a level above 2 computed from the fish count, and a total catch weight
 * of at least 10000; the first failing check shows its hint and stops there.
 */
package velnelia.fishgame.ui;

import android.view.View;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.UserManager;

/**
 * 查询自我排名监听器
 * 
 */
class SelfSortSearchClickListener implements View.OnClickListener {

	final SortActivity activity;

	SelfSortSearchClickListener(SortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (!activity.configManager.isLogined())
			// 尚未登陆用户
			activity.showToast(activity.getString(R.string.sync_hint3));
		else if (UserManager.getUserLevel(activity.dataManager.getFishNum()) <= 2)
			// 等级需高于2级才能参与排行榜
			activity.showToast(activity.getString(R.string.sort_hint4));
		else if (activity.dataManager.getWeightNum() < 10000L)
			// 查询排行榜前，累计鱼产重量需达到10000
			Toast.makeText(activity, activity.getResources().getString(R.string.sort_hint1), Toast.LENGTH_LONG)
					.show();
		else {

			StatService.onEvent(activity, "searchSelfSort", "Search Self Sort", 1);

			// 执行查询
			activity.moreButton.setEnabled(false);
			// The more button is disabled before the query starts, so it cannot start a second one
			// while this one runs.
			activity.loadingBar.setVisibility(View.VISIBLE);
			activity.refreshSelfSort();
		}
	}
}
