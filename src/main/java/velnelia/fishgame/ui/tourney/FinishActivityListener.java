/*
 * Click handler that ends the tourney activity it was given by calling finish on it when its view
 * is tapped.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class FinishActivityListener implements View.OnClickListener {
    final TourneyActivity activity;

    FinishActivityListener(TourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
