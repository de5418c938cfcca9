/*
 * Starts the players dialog's refresh task when the bound view is clicked.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

final class PlayersRefreshClickListener implements View.OnClickListener {

    final TourneyPlayersDialog dialog;

    PlayersRefreshClickListener(TourneyPlayersDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.doRefreshTask();
    }
}
