/*
 * Query callback used by the invited list's item loader. When the server returns at least one
 * tourney, the first one is written to the local tourney store; a null or empty result changes
 * nothing.
 */
package velnelia.fishgame.ui.tourney;

import java.util.List;

import velnelia.fishgame.db.TourneyDB;
import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.network.command.CmdEnterTourney;

class ItemLoaderQueryListener implements CmdEnterTourney.OnQueryTourneyListener {
    final TourneyInvitedFragment$ItemLoader loader;

    ItemLoaderQueryListener(TourneyInvitedFragment$ItemLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onQueryDone(List<Tourney> tourneys) {
        if (tourneys != null && !tourneys.isEmpty()) {
            Tourney tourney = tourneys.get(0);
            TourneyDB.update(loader.context, tourney, true);
        }
    }
}
