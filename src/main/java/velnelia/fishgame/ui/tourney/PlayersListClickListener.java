/*
 * Asks the tourney info dialog to show its player list when this view is clicked.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class PlayersListClickListener implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    PlayersListClickListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.showPlayers();
    }
}
