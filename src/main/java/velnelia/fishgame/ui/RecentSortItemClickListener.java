/*
 * Handles taps on the recent ranking list: system placeholder entries and anonymous entries show a
 * hint, and any other entry opens a dialog with that user's details.
 */
package velnelia.fishgame.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.R;
import velnelia.fishgame.data.SortItemBO;
import velnelia.fishgame.ui.user.UserInfoDialog;

/**
 * 排行榜上近期用户监听器
 * 
 */
class RecentSortItemClickListener implements AdapterView.OnItemClickListener {

	final SortActivity activity;

	RecentSortItemClickListener(SortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Taps are ignored unless the list is bound to the recent adapter.
		if (parent.getAdapter() instanceof SortActivity$RecentAdapter) {
			SortActivity$RecentAdapter adapter = (SortActivity$RecentAdapter) parent.getAdapter();
			// The cast assumes the recent adapter holds SortItemBO items.
			SortItemBO item = (SortItemBO) adapter.getItem(position);
			// The level is only logged and plays no part in the choice below.
			Log.i("SortActivity", "user level: " + item.level);

			// The "-1" user id check comes before loginType, so only entries passing both reach
			// UserInfoDialog.
			if (TextUtils.equals(item.getUserId(), "-1"))
				// 系统虚拟用户无法查看详情
				activity.showToast(R.string.sort_hint8);
			else if (item.loginType == -1)
				// 未登录或匿名用户无法查看详情
				activity.showToast(R.string.sort_hint9);
			else {

				// 弹出用户详情
				UserInfoDialog.createDialog(activity, item.getUserId()).show();
			}
		}
	}
}
