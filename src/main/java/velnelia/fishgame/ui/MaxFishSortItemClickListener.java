/*
 * Handles taps on the biggest fish ranking list: system placeholder entries and anonymous entries
 * show a hint, and any other entry opens a dialog with that user's details.
 */
package velnelia.fishgame.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.R;
import velnelia.fishgame.data.MaxFishBO;
import velnelia.fishgame.ui.user.UserInfoDialog;

class MaxFishSortItemClickListener implements AdapterView.OnItemClickListener {

	final SortActivity activity;

	MaxFishSortItemClickListener(SortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The adapter check makes the listener ignore taps while the list is bound to any other
		// adapter.
		if (parent.getAdapter() instanceof SortActivity$MaxFishAdapter) {
			SortActivity$MaxFishAdapter adapter = (SortActivity$MaxFishAdapter) parent.getAdapter();
			MaxFishBO item = adapter.getItem(position);

			// Order matters: the "-1" user id check wins over loginType, and only entries that
			// pass both checks reach UserInfoDialog.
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
