/*
 * Opens a user-info dialog for the tapped row of the heaviest-single-fish ranking, or shows a
 * toast instead when the row's user id is -1.
 */
package velnelia.fishgame.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.R;
import velnelia.fishgame.data.MaxFishBO;
import velnelia.fishgame.ui.user.UserInfoDialog;

/**
 * @ClassName: SortMaxFishItemClickListener
 * @Description: 单鱼最重排名列表项点击监听器
 */
class SortMaxFishItemClickListener implements AdapterView.OnItemClickListener {
    final SortActivity activity;

    SortMaxFishItemClickListener(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps from any other adapter are ignored, so the cast below cannot fail.
        if (!(parent.getAdapter() instanceof SortActivity$MaxFishAdapter)) {
            return;
        }
        // This adapter's getItem returns MaxFishBO directly, so the item needs no cast.
        MaxFishBO item = ((SortActivity$MaxFishAdapter) parent
                .getAdapter()).getItem(position);

        // 用户ID为-1时不查看详情
        if (TextUtils.equals(item.getUserId(), "-1")) {
            activity.showToast(R.string.cloud_rod_details_not_available);
        } else {
            UserInfoDialog.createDialog(activity, item.getUserId()).show();
        }
    }
}
