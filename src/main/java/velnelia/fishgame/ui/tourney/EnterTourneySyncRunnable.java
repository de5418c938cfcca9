/*
 * Callback given to a server-time sync when a tourney is entered: it logs the synced server and
 * local times, then enters the chosen tourney through the tourney manager using the listener's
 * fragment.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ServerTimeManager;
import velnelia.fishgame.manager.TourneyManager;

class EnterTourneySyncRunnable implements Runnable {

    final TourneyEnterListener enterListener;
    final ServerTimeManager manager;
    final Tourney tourney;

    EnterTourneySyncRunnable(TourneyEnterListener enterListener, ServerTimeManager manager, Tourney tourney) {
        this.enterListener = enterListener;
        this.manager = manager;
        this.tourney = tourney;
    }

    public void run() {
        Log.i("TourneyOpenFragment",
              String.format("Time sync successful. ServerTime: %d, LocalTime: %d", new Object[] {
                  Long.valueOf(manager.getServerTime()), Long.valueOf(manager.getLocalTime())}));
        // Entry happens here, inside the sync callback, rather than directly when the user chooses
        // the tourney.
        TourneyManager.enterTourney(enterListener.fragment, tourney);
    }
}
