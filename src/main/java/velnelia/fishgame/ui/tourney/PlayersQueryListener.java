/*
 * Receives the tourney players query result for the players dialog: a non-null list is handed to
 * the adapter, and a failure shows a toast with the error message for the result code.
 */
package velnelia.fishgame.ui.tourney;

import java.util.List;

import velnelia.fishgame.game.data.TourneyResult;
import velnelia.fishgame.network.NetworkManager;
import velnelia.fishgame.network.command.CmdQueryTourneyPlayer;
import velnelia.fishgame.utils.ToastUtils;

class PlayersQueryListener implements CmdQueryTourneyPlayer.OnQueryDoneListener {

    final TourneyPlayersDialog dialog;

    PlayersQueryListener(TourneyPlayersDialog dialog) {
        this.dialog = dialog;
    }

    public void onQueryDone(List<TourneyResult> results) {
        // A null list leaves the current rows untouched.
        if (results != null) {
            this.dialog.adapter.setItems(results);
        }
    }

    public void onQueryFailed(int result) {
        // Without an owner activity the failure is dropped silently.
        if (this.dialog.getOwnerActivity() != null) {
            ToastUtils.show(this.dialog.getOwnerActivity(), NetworkManager.getErrorMessageId(result));
        }
    }
}
