/*
 * Handles a page of tourneys from the server query. Each tourney at or below the playing state may
 * have its state raised to the locally computed real state, and then the whole list goes to the
 * fragment. A null list is ignored.
 */
package velnelia.fishgame.ui.tourney;

import android.util.Log;

import java.util.List;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.manager.TourneyManager;
import velnelia.fishgame.network.command.CmdQueryTourney;

class NormalQueryTourneyListener implements CmdQueryTourney.OnQueryTourneyListener {
    final TourneyNormalFragment fragment;

    NormalQueryTourneyListener(TourneyNormalFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onQueryDone(List<Tourney> tourneys) {
        if (tourneys != null) {
            for (int i = 0; i < tourneys.size(); i++) {
                Tourney tourney = tourneys.get(i);
                if (tourney.getState() > Tourney.STATE_PLAYING) {
                    // 状态大于2的锦标赛不校正状态
                    continue;
                }
                int realState = TourneyManager.getRealState(fragment.getActivity(), tourney);
                // This only moves a state forward. For example, server state 1 with real state 2
                // becomes 2, but server state 2 with real state 1 stays 2.
                if (tourney.getState() < realState) {
                    Log.i("TourneyNormalFragment", String.format("Tourney state not correct, change %d to %d",
                            tourney.getState(), realState));
                    tourney.setState(realState);
                }
            }
            // The list is handed over even when it is empty.
            fragment.loadTourneys(tourneys);
        }
    }
}
