/*
 * Retries the weekly ranking load. It makes the loading panel and the content area visible, then
 * starts a fresh WeekQueryThread with the default sort id.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

import velnelia.fishgame.R;

class WeekReloadClickListener implements View.OnClickListener {
    final TourneyWeekFragment fragment;

    WeekReloadClickListener(TourneyWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewFinder7.setVisibility(R.id.week_sort_loading_panel, View.VISIBLE);
        fragment.viewFinder7.setVisibility(R.id.week_sort_content, View.VISIBLE);
        // Each click starts its own thread, so repeated clicks can run several queries that all
        // write the same fragment fields.
        new WeekQueryThread(fragment).start();
    }
}
