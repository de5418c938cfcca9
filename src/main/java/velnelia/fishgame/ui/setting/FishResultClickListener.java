/*
 * Opens FishResultActivity from the options screen with a plain explicit intent, passing no extras
 * and using startActivity, so no result comes back here.
 */
package velnelia.fishgame.ui.setting;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.ui.FishResultActivity;

class FishResultClickListener implements View.OnClickListener {
    final OptionsActivity activity;

    FishResultClickListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FishResultActivity.class);
        activity.startActivity(intent);
    }
}
