/*
 * Shows a share window at the clicked view, built with the results activity as both of its
 * constructor arguments.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

import velnelia.fishgame.ui.share.ShareWindow;

class ShareClickListener implements View.OnClickListener {
    
    final TourneyResultsActivity activity;
    
    ShareClickListener(TourneyResultsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new ShareWindow(this.activity, activity).show(v);
    }
}
