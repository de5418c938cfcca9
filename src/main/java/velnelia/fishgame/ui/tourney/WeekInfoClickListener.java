/*
 * Opens the week info screen from the week fragment through an explicit intent, using the
 * fragment's activity as context.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.ui.week.WeekInfoActivity;

class WeekInfoClickListener implements View.OnClickListener {
    
    final TourneyWeekFragment fragment;
    
    WeekInfoClickListener(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), WeekInfoActivity.class));
    }
}
