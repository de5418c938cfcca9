/*
 * Appends each page of tourney results to the activity's shared list and adapter; the first page
 * also supplies the player's own result.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import java.util.List;

import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.network.command.CmdQueryTourneyResult;

class ResultsQueryListener implements CmdQueryTourneyResult.OnQueryDoneListener {
    
    final TourneyResultsActivity activity;
    
    ResultsQueryListener(TourneyResultsActivity activity) {
        this.activity = activity;
    }

    public void onQueryDone(List<TourneyResult> results) {
        // On the first page (loadOrder 0) at least two entries are required, since one is taken as
        // the player's result; a first page of one entry, or a null list, changes nothing.
        if (results != null && (results.size() > 1 || this.activity.loadOrder != 0)) {
            Log.i("TourneyResultsActivity", String.format("return tourney result: %d", new Object[] {Integer.valueOf(results.size())}));
            this.activity.viewFinder.setVisibility(2131296392, 4);
            // On the first page the leading entry is the player's own result
            if (this.activity.loadOrder == 0) {
                this.activity.myResult = results.get(0);
                results.remove(0);
                this.activity.refreshMyResult();
            }
            this.activity.results.addAll(results);
            this.activity.resultAdapter.setItems(this.activity.results);
        }
    }
}
