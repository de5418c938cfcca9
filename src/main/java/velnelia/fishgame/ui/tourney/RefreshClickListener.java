/*
 * Reloads the open fragment's tourney list on click, calling it directly rather than after a
 * server-time sync.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final TourneyOpenFragment fragment;

    RefreshClickListener(TourneyOpenFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.refreshTourneyList();
    }
}
