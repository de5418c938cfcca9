/*
 * Close button handler that finishes TourneyResultsActivity; nothing is confirmed or saved here
 * first.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class ResultsCloseClickListener implements View.OnClickListener {
    final TourneyResultsActivity activity;

    ResultsCloseClickListener(TourneyResultsActivity tourneyResultsActivity) {
        this.activity = tourneyResultsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
