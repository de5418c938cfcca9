/*
 * Closes the tourney creation screen by finishing its activity, and nothing else.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class CreateCancelClickListener implements View.OnClickListener {
    final TourneyCreateActivity activity;

    CreateCancelClickListener(TourneyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
