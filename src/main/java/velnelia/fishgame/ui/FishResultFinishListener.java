/*
 * Closes the fish-result screen when its close button is tapped, returning to the screen below it.
 */
package velnelia.fishgame.ui;

import android.view.View;

/**
 * @ClassName: FishResultFinishListener
 * @Description: 关闭界面按钮事件
 */
class FishResultFinishListener implements View.OnClickListener {
    final FishResultActivity activity;

    FishResultFinishListener(FishResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
