/*
 * Click handler that finishes the tourney creation activity; its body matches the close listener,
 * so both buttons leave the screen the same way.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class CreateActivityFinishListener implements View.OnClickListener {
    final TourneyCreateActivity activity;

    CreateActivityFinishListener(TourneyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
