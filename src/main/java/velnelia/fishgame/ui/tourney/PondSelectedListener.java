/*
 * Receives the pond chosen in SelectPondDialog. It stores the pond on the creation activity, which
 * makes the pond check in CreateTourneyClickListener pass and supplies the pond id and daily fee.
 * It also shows the pond's name in the picker field.
 */
package velnelia.fishgame.ui.tourney;

import android.content.DialogInterface;

import velnelia.fishgame.R;
import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.ui.pond.SelectPondDialog;

class PondSelectedListener implements SelectPondDialog.PondSelector {
    final TourneyCreateActivity activity;

    PondSelectedListener(TourneyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnPondSelected(DialogInterface dialog, FishPond pond) {
        // The pond is stored before the label is updated, and the tourney is built from this
        // field, not from the label text.
        activity.pond = pond;
        activity.viewFinder5.setText(R.id.pond_picker_selector,
                pond.getName());
    }
}
