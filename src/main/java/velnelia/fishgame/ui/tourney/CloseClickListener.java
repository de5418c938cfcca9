/*
 * Closes the tourney results screen by finishing its activity when the bound view is clicked.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    
    final TourneyResultsActivity activity;
    
    CloseClickListener(TourneyResultsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
