/*
 * Runs after a successful server time sync started from the normal list's enter action. It logs
 * both clocks and then enters the tourney chosen in the info dialog, reaching the fragment through
 * the parent enter listener.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ServerTimeManager;
import velnelia.fishgame.manager.TourneyManager;

class NormalTimeSyncEnterRunnable implements Runnable {
    final NormalEnterTourneyListener parentListener;
    final ServerTimeManager timeManager;
    final Tourney tourney;

    NormalTimeSyncEnterRunnable(NormalEnterTourneyListener parentListener, ServerTimeManager timeManager,
            Tourney tourney) {
        this.parentListener = parentListener;
        this.timeManager = timeManager;
        this.tourney = tourney;
    }

    @Override
    public void run() {
        Log.i("TourneyNormalFragment", String.format("Time sync successful. ServerTime: %d, LocalTime: %d",
                timeManager.getServerTime(), timeManager.getLocalTime()));
        // Entry happens only here, after the sync has succeeded.
        TourneyManager.enterTourney(parentListener.fragment, tourney);
    }
}
