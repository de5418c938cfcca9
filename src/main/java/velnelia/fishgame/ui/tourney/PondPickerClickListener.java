/*
 * Opens the creation screen's pond selection dialog. The chosen pond comes back through
 * PondSelectedListener.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class PondPickerClickListener implements View.OnClickListener {
    final TourneyCreateActivity activity;

    PondPickerClickListener(TourneyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pondSelectDialog.show();
    }
}
