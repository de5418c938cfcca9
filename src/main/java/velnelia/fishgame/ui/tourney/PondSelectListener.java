/*
 * Runs when a pond is picked in the pond dialog. It stores the pond as the activity's selected
 * pond, which submitting the form requires, and shows the pond's name in the pond text view.
 */
package velnelia.fishgame.ui.tourney;

import android.content.DialogInterface;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.ui.pond.SelectPondDialog;

class PondSelectListener implements SelectPondDialog.PondSelector {
    final TourneyCreateActivity activity;

    PondSelectListener(TourneyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnPondSelected(DialogInterface dialog, FishPond pond) {
        activity.selectedPond = pond;
        activity.viewFinder4.setText(R.id.text_pond, pond.getName());
    }
}
