/*
 * Enters the tourney once the time sync has finished, as its log line reports. It first logs the
 * server time and local time from the ServerTimeManager it was given. It then calls
 * TourneyManager.enterTourney with the fragment held by the enter listener.
 * SyncFailureToastRunnable handles the failed-sync case.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ServerTimeManager;
import velnelia.fishgame.manager.TourneyManager;

class InvitedEnterTourneyRunnable implements Runnable {

    final InvitedEnterTourneyListener listener;
    final ServerTimeManager timeManager;
    final Tourney tourney;

    InvitedEnterTourneyRunnable(InvitedEnterTourneyListener listener, ServerTimeManager timeManager, Tourney tourney) {
        this.listener = listener;
        this.timeManager = timeManager;
        this.tourney = tourney;
    }

    @Override
    public void run() {
        // Both %d placeholders need integral values from getServerTime and getLocalTime, otherwise
        // String.format throws.
        Log.i("TourneyInvitedFragment", String.format("Time sync successful. ServerTime: %d, LocalTime: %d",
                timeManager.getServerTime(), timeManager.getLocalTime()));
        TourneyManager.enterTourney(listener.fragment, tourney);
    }
}
