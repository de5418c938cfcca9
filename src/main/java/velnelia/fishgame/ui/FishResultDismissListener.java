/*
 * Dismisses the fish-result screen's popup window when the view this listener is set on is tapped.
 */
package velnelia.fishgame.ui;

import android.view.View;

/**
 * @ClassName: FishResultDismissListener
 * @Description: 弹出窗口点击任意区域关闭弹出窗口
 */
class FishResultDismissListener implements View.OnClickListener {
    final FishResultActivity activity;

    FishResultDismissListener(FishResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
