/*
 * Entering a tourney from the normal list first syncs with the server clock. The success runnable
 * then enters the tourney, and the failure runnable shows a connection-error toast.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.ServerTimeManager;

class NormalEnterTourneyListener implements TourneyInfoDialog$EnterTourneyListener {
    final TourneyNormalFragment fragment;

    NormalEnterTourneyListener(TourneyNormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void enterTourney(Tourney tourney) {
        ServerTimeManager timeManager = ServerTimeManager.getInstance(fragment.getActivity());
        timeManager.syncServerTime(new NormalTimeSyncEnterRunnable(this, timeManager, tourney),
                new NormalTimeSyncFailRunnable(this));
    }
}
