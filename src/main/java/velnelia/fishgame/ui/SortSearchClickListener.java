/*
 * Guards the own-rank search. The player must be logged in, above level 2 by fish count, and have
 * a weight total of at least 10000, and the first unmet rule is shown as a toast. Only when all
 * three hold is the event logged and a SelfSortThread started, with the more button disabled.
 */
package velnelia.fishgame.ui;

import android.view.View;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import velnelia.fishgame.R;
import velnelia.fishgame.manager.UserManager;

/**
 * @ClassName: SortSearchClickListener
 * @Description: 搜索按钮监听器
 */
class SortSearchClickListener implements View.OnClickListener {
    final SortActivity activity;

    SortSearchClickListener(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.configManager.isLogined()) {
            activity.showToast(activity.getString(R.string.common_not_logined));
        } else if (UserManager.getUserLevel(activity.dataManager
                .getFishNum()) <= 2) {
            activity.showToast(activity
                    .getString(R.string.sort_self_level_required));
        } else if (activity.dataManager.getWeightNum() < 10000) {
            Toast.makeText(
                    activity,
                    activity.getResources().getString(
                            R.string.top50_self_sort_weight_required),
                    Toast.LENGTH_LONG).show();
        } else {
            StatService.onEvent(activity, "searchSelfSort", "Search Self Sort",
                    1);
            // The handler's code 4 re-enables this button on failure.
            activity.moreButton.setEnabled(false);
            activity.progressBar.setVisibility(View.VISIBLE);
            // 请求个人排名数据
            SelfSortThread selfSortThread = new SelfSortThread(activity);
            selfSortThread.start();
        }
    }
}
