/*
 * Closes the get-coins screen when tapped, which hands control back to the screen that launched
 * it.
 */
package velnelia.fishgame.ui;

import android.view.View;

/**
 * @ClassName: GetCoinsFinishListener
 * @Description: 关闭此界面的监听器
 */
class GetCoinsFinishListener implements View.OnClickListener {
    final GetCoinsActivity activity;

    GetCoinsFinishListener(GetCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
