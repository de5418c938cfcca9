/*
 * Handles a tap on a recent-ranking row the same way as the recent item click listener: the row's
 * user id picks between a user-info dialog and a not-available toast.
 */
package velnelia.fishgame.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.R;
import velnelia.fishgame.data.SortItemBO;
import velnelia.fishgame.ui.user.UserInfoDialog;

/**
 * Holds the ranking activity, which shows the toast and owns the dialog.
 */
class SortRecentItemDialogListener implements AdapterView.OnItemClickListener {
    final SortActivity activity;

    SortRecentItemDialogListener(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        if (!(parent.getAdapter() instanceof SortActivity$RecentAdapter)) {
            return;
        }
        SortItemBO item = (SortItemBO) ((SortActivity$RecentAdapter) parent
                .getAdapter()).getItem(pos);

        // 如果是机器人（云竿客）则忽略点击事件
        if (TextUtils.equals(item.getUserId(), "-1")) {
            activity.showToast(R.string.cloud_rod_details_not_available);
        } else {
            UserInfoDialog.createDialog(activity, item.getUserId()).show();
        }
    }
}
