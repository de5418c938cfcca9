/*
 * Refresh button handler that calls the open fragment's no-argument refreshTourneyList, the same
 * call OpenTimeSyncSuccess makes after a successful sync.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class OpenRefreshClickListener implements View.OnClickListener {
    final TourneyOpenFragment fragment;

    OpenRefreshClickListener(TourneyOpenFragment tourneyOpenFragment) {
        this.fragment = tourneyOpenFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.refreshTourneyList();
    }
}
