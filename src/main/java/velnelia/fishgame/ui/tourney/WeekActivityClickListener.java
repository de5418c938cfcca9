/*
 * Starts WeekActivity from the weekly tourney fragment, using the fragment's activity as the
 * intent context.
 */
package velnelia.fishgame.ui.tourney;

import android.content.Intent;
import android.view.View;

import velnelia.fishgame.ui.week.WeekActivity;

class WeekActivityClickListener implements View.OnClickListener {
    final TourneyWeekFragment fragment;

    WeekActivityClickListener(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), WeekActivity.class);
        fragment.startActivity(i);
    }
}
