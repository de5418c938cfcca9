/*
 * Asks the tourney info dialog to show its player list when this button is clicked.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class PlayersListButtonClickListener implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    PlayersListButtonClickListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.showPlayers();
    }
}
