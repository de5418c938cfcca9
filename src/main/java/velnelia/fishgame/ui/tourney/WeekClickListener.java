/*
 * Opens the week screen from the week fragment with an explicit intent built from the fragment's
 * activity.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.ui.week.WeekActivity;

class WeekClickListener implements View.OnClickListener {
    
    final TourneyWeekFragment fragment;
    
    WeekClickListener(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), WeekActivity.class));
    }
}
