/*
 * Click handler that asks the tourney info dialog to show the tourney results when the view is
 * clicked.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class ShowResultsClickListener implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    ShowResultsClickListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.showResults();
    }
}
