/*
 * Closes the ranking screen when its close button is tapped.
 */
package velnelia.fishgame.ui;

import android.view.View;

/**
 * @ClassName: SortFinishClickListener
 * @Description: 关闭界面按钮监听器
 */
class SortFinishClickListener implements View.OnClickListener {
    final SortActivity activity;

    SortFinishClickListener(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
