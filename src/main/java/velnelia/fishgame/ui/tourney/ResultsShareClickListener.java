/*
 * Share button handler that opens a share window at the clicked view. The results activity is
 * passed both as the context and as the share-method object.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

import velnelia.fishgame.ui.share.ShareWindow;

class ResultsShareClickListener implements View.OnClickListener {
    final TourneyResultsActivity activity;

    ResultsShareClickListener(TourneyResultsActivity tourneyResultsActivity) {
        this.activity = tourneyResultsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        new ShareWindow(this.activity, this.activity).show(view);
    }
}
