/*
 * Success callback for the time sync on the open-tourney fragment. It logs the manager's server
 * and local times, then refreshes the fragment's tourney list with the no-argument
 * refreshTourneyList.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import velnelia.fishgame.manager.ServerTimeManager;

class OpenTimeSyncSuccess implements Runnable {
    final TourneyOpenFragment fragment;
    final ServerTimeManager manager;

    OpenTimeSyncSuccess(TourneyOpenFragment tourneyOpenFragment, ServerTimeManager serverTimeManager) {
        this.fragment = tourneyOpenFragment;
        this.manager = serverTimeManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        Log.i("TourneyOpenFragment", String.format("Time sync successful. ServerTime: %d, LocalTime: %d", Long.valueOf(this.manager.getServerTime()), Long.valueOf(this.manager.getLocalTime())));
        this.fragment.refreshTourneyList();
    }
}
