/*
 * Makes two views in the fragment visible (visibility 0) before starting a new week sort thread,
 * unlike the plain refresh listener.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class WeekRefreshProgressClickListener implements View.OnClickListener {
    
    final TourneyWeekFragment fragment;
    
    WeekRefreshProgressClickListener(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.viewFinder6.setVisibility(2131296652, 0);
        this.fragment.viewFinder6.setVisibility(2131296344, 0);
        new WeekSortThread(fragment).start();
    }
}
