/*
 * Enters a tourney chosen in the info dialog by first syncing server time, then entering on
 * success or showing a toast on failure.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ServerTimeManager;

class TourneyEnterListener implements TourneyInfoDialog$EnterTourneyListener {

    final TourneyOpenFragment fragment;

    TourneyEnterListener(TourneyOpenFragment fragment) {
        this.fragment = fragment;
    }

    public void enterTourney(Tourney tourney) {
        ServerTimeManager manager = ServerTimeManager.getInstance(fragment.getActivity());
        // The first runnable is the success path and the second the failure path.
        manager.syncServerTime(new EnterTourneySyncRunnable(this, manager, tourney), new SyncFailedToastRunnable(this));
    }
}
