/*
 * Feeds the result of a CmdQueryPondData pond query into the PondPlayersDialog adapter, replacing
 * the shown player list with the returned data.
 */
package velnelia.fishgame.ui.pond;

import java.util.List;

import velnelia.fishgame.network.command.CmdQueryPondData;
import velnelia.fishgame.network.data.PondUserData;

class PondPlayersQueryListener implements CmdQueryPondData.OnQueryPondListener {
    final PondPlayersDialog dialog;

    PondPlayersQueryListener(PondPlayersDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onQueryDone(List<PondUserData> data) {
        dialog.adapter.setItems(data);
    }
}
