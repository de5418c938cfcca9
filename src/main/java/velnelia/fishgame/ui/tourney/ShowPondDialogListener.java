/*
 * Click handler that shows the pond selection dialog already held by the creation activity, rather
 * than building a new one.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class ShowPondDialogListener implements View.OnClickListener {
    final TourneyCreateActivity activity;

    ShowPondDialogListener(TourneyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pondSelectDialog.show();
    }
}
