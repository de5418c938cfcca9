/*
 * Opens the week history screen from the week fragment, building the explicit intent with the
 * fragment's activity as context.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.ui.week.WeekHistoryActivity;

class WeekHistoryClickListener implements View.OnClickListener {
    
    final TourneyWeekFragment fragment;
    
    WeekHistoryClickListener(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), WeekHistoryActivity.class));
    }
}
