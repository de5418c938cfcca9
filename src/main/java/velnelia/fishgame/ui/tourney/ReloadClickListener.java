/*
 * Restarts the results activity's loader on click, the same reload the countdown handler triggers
 * when its count runs out.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    
    final TourneyResultsActivity activity;
    
    ReloadClickListener(TourneyResultsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.restartLoader();
    }
}
