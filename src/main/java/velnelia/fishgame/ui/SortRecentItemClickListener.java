/*
 * Opens a user-info dialog for the tapped row of today's ranking; a row with user id -1 gets a
 * toast saying details are not available instead.
 */
package velnelia.fishgame.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.R;
import velnelia.fishgame.data.SortItemBO;
import velnelia.fishgame.ui.user.UserInfoDialog;

/**
 * @ClassName: SortRecentItemClickListener
 * @Description: 今日排名列表项点击监听器
 */
class SortRecentItemClickListener implements AdapterView.OnItemClickListener {
    final SortActivity activity;

    SortRecentItemClickListener(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns early for any other adapter, so the casts below cannot fail.
        if (!(parent.getAdapter() instanceof SortActivity$RecentAdapter)) {
            return;
        }
        // getItem returns Object here, hence the cast to SortItemBO.
        SortItemBO item = (SortItemBO) ((SortActivity$RecentAdapter) parent
                .getAdapter()).getItem(position);

        // 如果是机器人（云竿客）则忽略点击事件
        if (TextUtils.equals(item.getUserId(), "-1")) {
            activity.showToast(R.string.cloud_rod_details_not_available);
        } else {
            UserInfoDialog.createDialog(activity, item.getUserId()).show();
        }
    }
}
