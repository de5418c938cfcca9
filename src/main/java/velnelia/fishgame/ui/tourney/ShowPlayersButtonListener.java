/*
 * Click handler that asks the tourney info dialog to show its player list; it passes no view data.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class ShowPlayersButtonListener implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    ShowPlayersButtonListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.showPlayers();
    }
}
