/*
 * Opens the get-coins screen for a result, so the fish-result screen is told when that screen
 * closes.
 */
package velnelia.fishgame.ui;

import android.content.Intent;
import android.view.View;

/**
 * @ClassName: FishResultToCoinsListener
 * @Description: 领取鱼币按钮监听器
 */
class FishResultToCoinsListener implements View.OnClickListener {
    final FishResultActivity activity;

    FishResultToCoinsListener(FishResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GetCoinsActivity.class);
        // Request code 100 identifies this launch in the reply delivered to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 100);
    }
}
