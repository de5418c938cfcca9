/*
 * Entering a tourney from the invited list first syncs with the server clock. The success runnable
 * then enters the tourney, and the failure runnable shows a connection-error toast.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ServerTimeManager;

class InvitedEnterTourneyListener implements TourneyInfoDialog$EnterTourneyListener {
    final TourneyInvitedFragment fragment;

    InvitedEnterTourneyListener(TourneyInvitedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void enterTourney(Tourney tourney) {
        ServerTimeManager timeManager = ServerTimeManager.getInstance(fragment.getActivity());
        timeManager.syncServerTime(new InvitedTimeSyncEnterRunnable(this, timeManager, tourney),
                new InvitedTimeSyncFailRunnable(this));
    }
}
