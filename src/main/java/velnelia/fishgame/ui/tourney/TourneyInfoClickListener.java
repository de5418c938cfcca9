/*
 * Opens the info dialog for the open fragment's recent tourney, wired to the fragment's enter
 * listener; with no recent tourney the click does nothing.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class TourneyInfoClickListener implements View.OnClickListener {

    final TourneyOpenFragment fragment;

    TourneyInfoClickListener(TourneyOpenFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (fragment.recentTourney != null) {
            TourneyInfoDialog dialog = new TourneyInfoDialog(fragment.recentTourney);
            dialog.setOnEnterTourney(fragment.enterTourneyListener);
            dialog.show(fragment.getFragmentManager(), "");
        }
    }
}
