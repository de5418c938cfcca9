/*
 * Dismisses the current-fish screen's popup window when the view this listener is set on is
 * tapped, so touching that view closes the popup.
 */
package velnelia.fishgame.ui;

import android.view.View;

/**
 * @ClassName: CurFishDismissListener
 * @Description: 弹出窗口点击任何区域关闭弹出窗口
 */
class CurFishDismissListener implements View.OnClickListener {
    final CurFishDataActivity activity;

    CurFishDismissListener(CurFishDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
