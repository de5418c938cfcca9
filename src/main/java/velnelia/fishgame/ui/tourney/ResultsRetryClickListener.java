/*
 * Retry button handler that restarts the results activity's loader, the same reload
 * ResultsCountdownHandler triggers when its count drops below zero.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class ResultsRetryClickListener implements View.OnClickListener {
    final TourneyResultsActivity activity;

    ResultsRetryClickListener(TourneyResultsActivity tourneyResultsActivity) {
        this.activity = tourneyResultsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.restartLoader();
    }
}
