/*
 * Success callback for the server-time sync on the invited-tourney fragment. It logs the server
 * and local times held by the given manager, then restarts the fragment's loader so its data loads
 * again after the sync.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import velnelia.fishgame.manager.ServerTimeManager;

class InvitedTimeSyncSuccess implements Runnable {
    final TourneyInvitedFragment fragment;
    final ServerTimeManager manager;

    InvitedTimeSyncSuccess(TourneyInvitedFragment tourneyInvitedFragment, ServerTimeManager serverTimeManager) {
        this.fragment = tourneyInvitedFragment;
        this.manager = serverTimeManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        Log.i("TourneyInvitedFragment", String.format("Time sync successful. ServerTime: %d, LocalTime: %d", Long.valueOf(this.manager.getServerTime()), Long.valueOf(this.manager.getLocalTime())));
        this.fragment.restartLoader();
    }
}
