/*
 * Pages the results list: onScroll stores the last visible position, and an idle stop on the last
 * row loads more from the current result count.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;
import android.widget.AbsListView;

class ResultsScrollListener implements AbsListView.OnScrollListener {
    
    final TourneyResultsActivity activity;
    
    ResultsScrollListener(TourneyResultsActivity activity) {
        this.activity = activity;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // For example, with an adapter count of 20, scrolling to index 19 and going idle (state 0)
        // triggers the load.
        if (this.activity.extraCount == this.activity.resultAdapter.getCount() - 1 && scrollState == 0) {
            Log.i("TourneyResultsActivity", "load more");
            this.activity.restartLoader(this.activity.results.size());
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.activity.extraCount = (firstVisibleItem + visibleItemCount) - 1;
    }
}
