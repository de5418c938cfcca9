/*
 * Success callback for the time sync run before entering a tourney from the normal list. It holds
 * the owning listener, the time manager and the tourney passed in at construction.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ServerTimeManager;
import velnelia.fishgame.manager.TourneyManager;

class NormalEnterSyncSuccess implements Runnable {
    final NormalEnterTourneyListener owner;
    final ServerTimeManager manager;
    final Tourney tourney;

    NormalEnterSyncSuccess(NormalEnterTourneyListener normalEnterTourneyListener, ServerTimeManager serverTimeManager, Tourney tourney) {
        this.owner = normalEnterTourneyListener;
        this.manager = serverTimeManager;
        this.tourney = tourney;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Both clocks are logged first; then the tourney is entered through the owner's fragment,
        // so entry happens only on this success path.
        Log.i("TourneyNormalFragment", String.format("Time sync successful. ServerTime: %d, LocalTime: %d", Long.valueOf(this.manager.getServerTime()), Long.valueOf(this.manager.getLocalTime())));
        TourneyManager.enterTourney(this.owner.fragment, this.tourney);
    }
}
