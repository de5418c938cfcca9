/*
 * Starts a new week sort thread for the week fragment on each click, without showing any progress
 * views.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class WeekRefreshClickListener implements View.OnClickListener {
    
    final TourneyWeekFragment fragment;
    
    WeekRefreshClickListener(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        new WeekSortThread(fragment).start();
    }
}
