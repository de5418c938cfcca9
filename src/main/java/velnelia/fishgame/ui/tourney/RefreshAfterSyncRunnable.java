/*
 * Callback given to a server-time sync for the open fragment; it logs the synced server and local
 * times and then reloads the fragment's tourney list.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import velnelia.fishgame.manager.ServerTimeManager;

class RefreshAfterSyncRunnable implements Runnable {

    final TourneyOpenFragment fragment;
    final ServerTimeManager manager;

    RefreshAfterSyncRunnable(TourneyOpenFragment fragment, ServerTimeManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    public void run() {
        Log.i("TourneyOpenFragment",
              String.format("Time sync successful. ServerTime: %d, LocalTime: %d", new Object[] {
                  Long.valueOf(manager.getServerTime()), Long.valueOf(manager.getLocalTime())}));
        fragment.refreshTourneyList();
    }
}
