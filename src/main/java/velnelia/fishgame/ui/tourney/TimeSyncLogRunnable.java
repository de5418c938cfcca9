/*
 * Runnable for the tourney activity that only logs the server and local times read from the
 * ServerTimeManager instance, without refreshing anything.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import velnelia.fishgame.manager.ServerTimeManager;

class TimeSyncLogRunnable implements Runnable {

    final TourneyActivity activity;

    TimeSyncLogRunnable(TourneyActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Log.i("TourneyActivity",
              String.format("Time sync successful. ServerTime: %d, LocalTime: %d", new Object[] {
                  Long.valueOf(ServerTimeManager.getInstance(this.activity).getServerTime()),
                  Long.valueOf(ServerTimeManager.getInstance(this.activity).getLocalTime())}));
    }
}
