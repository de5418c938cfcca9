/*
 * Starts a new WeekQueryThread with the default sort id each time the query view is clicked.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class WeekQueryClickListener implements View.OnClickListener {
    final TourneyWeekFragment fragment;

    WeekQueryClickListener(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new WeekQueryThread(fragment).start();
    }
}
