/*
 * Success callback for the time sync on the normal-tourney fragment. It logs the manager's server
 * and local times, then refreshes the fragment's tourney list by calling refreshTourneyList(0L).
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import velnelia.fishgame.manager.ServerTimeManager;

class NormalTimeSyncSuccess implements Runnable {
    final TourneyNormalFragment fragment;
    final ServerTimeManager manager;

    NormalTimeSyncSuccess(TourneyNormalFragment tourneyNormalFragment, ServerTimeManager serverTimeManager) {
        this.fragment = tourneyNormalFragment;
        this.manager = serverTimeManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        Log.i("TourneyNormalFragment", String.format("Time sync successful. ServerTime: %d, LocalTime: %d", Long.valueOf(this.manager.getServerTime()), Long.valueOf(this.manager.getLocalTime())));
        this.fragment.refreshTourneyList(0L);
    }
}
