/*
 * Click handler with the same body as the button variant: it calls showPlayers on the info dialog.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class ShowPlayersClickListener implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    ShowPlayersClickListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.showPlayers();
    }
}
