/*
 * Click handler on the profile screen that opens the fishing results screen.
 */
package velnelia.fishgame.ui.user;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.ui.FishResultActivity;

class OpenFishResultListener implements View.OnClickListener {
    final UserProfileActivity activity;

    OpenFishResultListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 打开钓鱼成绩页面
        Intent fri = new Intent(activity, FishResultActivity.class);
        // The screen is started with startActivity, so no result comes back to the profile
        // activity.
        activity.startActivity(fri);
    }
}
