/*
 * Success callback for a time sync on the normal list. It logs server and local times, then
 * refreshes the list passing timestamp 0 instead of the last timestamp that scroll paging uses.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import velnelia.fishgame.manager.ServerTimeManager;

class NormalTimeSyncRefreshRunnable implements Runnable {
    final TourneyNormalFragment fragment;
    final ServerTimeManager timeManager;

    NormalTimeSyncRefreshRunnable(TourneyNormalFragment fragment, ServerTimeManager timeManager) {
        this.fragment = fragment;
        this.timeManager = timeManager;
    }

    @Override
    public void run() {
        Log.i("TourneyNormalFragment", String.format("Time sync successful. ServerTime: %d, LocalTime: %d",
                timeManager.getServerTime(), timeManager.getLocalTime()));
        fragment.refreshTourneyList(0L);
    }
}
