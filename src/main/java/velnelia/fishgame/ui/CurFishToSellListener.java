/*
 * Opens the fish-selling screen on top of the current-fish screen, which is not finished here and
 * so stays on the back stack.
 */
package velnelia.fishgame.ui;

import android.content.Intent;
import android.view.View;

/**
 * @ClassName: CurFishToSellListener
 * @Description: 出售鱼按钮监听器
 */
class CurFishToSellListener implements View.OnClickListener {
    final CurFishDataActivity activity;

    CurFishToSellListener(CurFishDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SellFishActivity.class);
        activity.startActivity(intent);
    }
}
