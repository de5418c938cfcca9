/*
 * Success callback for a server time sync on the invited list. It logs the synced server and local
 * times, then restarts the fragment's loader.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import velnelia.fishgame.manager.ServerTimeManager;

class InvitedRestartLoaderRunnable implements Runnable {
    final TourneyInvitedFragment fragment;
    final ServerTimeManager timeManager;

    InvitedRestartLoaderRunnable(TourneyInvitedFragment fragment, ServerTimeManager timeManager) {
        this.fragment = fragment;
        this.timeManager = timeManager;
    }

    @Override
    public void run() {
        Log.i("TourneyInvitedFragment", String.format("Time sync successful. ServerTime: %d, LocalTime: %d",
                timeManager.getServerTime(), timeManager.getLocalTime()));
        fragment.restartLoader();
    }
}
