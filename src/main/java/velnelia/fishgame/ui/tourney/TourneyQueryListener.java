/*
 * Handles the open tourney query: a list is passed to the fragment to load, while null clears the
 * recent tourney and asks the fragment to show it again.
 */
package velnelia.fishgame.ui.tourney;

import java.util.List;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.network.command.CmdQueryTourney;

class TourneyQueryListener implements CmdQueryTourney.OnQueryTourneyListener {

    final TourneyOpenFragment fragment;

    TourneyQueryListener(TourneyOpenFragment fragment) {
        this.fragment = fragment;
    }

    public void onQueryDone(List<Tourney> tourneyList) {
        if (tourneyList == null) {
            fragment.recentTourney = null;
            fragment.showRecentTourney();
        } else {
            fragment.loadTourneys(tourneyList);
        }
    }
}
