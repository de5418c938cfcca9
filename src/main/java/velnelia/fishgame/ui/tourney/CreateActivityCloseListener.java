/*
 * Click handler that closes the tourney creation screen by finishing the activity it holds; it
 * reads no view state.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class CreateActivityCloseListener implements View.OnClickListener {
    final TourneyCreateActivity activity;

    CreateActivityCloseListener(TourneyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
