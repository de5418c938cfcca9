/*
 * Closes the current-fish screen when its close button is tapped, returning to the screen below it
 * on the back stack.
 */
package velnelia.fishgame.ui;

import android.view.View;

/**
 * @ClassName: CurFishDataFinishListener
 * @Description: 关闭界面按钮监听器
 */
class CurFishDataFinishListener implements View.OnClickListener {
    final CurFishDataActivity activity;

    CurFishDataFinishListener(CurFishDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
