/*
 * Closes the tourney creation screen by finishing its activity, with the same effect as the cancel
 * listener.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class CreateCloseClickListener implements View.OnClickListener {
    final TourneyCreateActivity activity;

    CreateCloseClickListener(TourneyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
