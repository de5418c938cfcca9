/*
 * Handles an enter request from a tourney info dialog on the open fragment by first syncing server
 * time. Only OpenEnterSyncSuccess enters the tourney; OpenEnterSyncFailure shows a toast.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ServerTimeManager;

class OpenEnterTourneyListener implements TourneyInfoDialog$EnterTourneyListener {
    final TourneyOpenFragment fragment;

    OpenEnterTourneyListener(TourneyOpenFragment tourneyOpenFragment) {
        this.fragment = tourneyOpenFragment;
    }

    @Override // velnelia.fishgame.ui.tourney.TourneyInfoDialog.EnterTourneyListener
    public void enterTourney(Tourney tourney) {
        // The manager comes from the fragment's activity and is also passed to the success
        // callback, which logs that same instance's times.
        ServerTimeManager serverTimeManager = ServerTimeManager.getInstance(this.fragment.getActivity());
        serverTimeManager.syncServerTime(new OpenEnterSyncSuccess(this, serverTimeManager, tourney), new OpenEnterSyncFailure(this));
    }
}
