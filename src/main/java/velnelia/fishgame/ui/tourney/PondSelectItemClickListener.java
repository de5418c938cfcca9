/*
 * Passes the tapped pond to the dialog's pond selector and then closes the dialog.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.game.data.FishPond;

final class PondSelectItemClickListener implements AdapterView.OnItemClickListener {

    final TourneyPondSelectDialog dialog;

    PondSelectItemClickListener(TourneyPondSelectDialog dialog) {
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Without a selector the tap does nothing and the dialog stays open; the adapter item is
        // cast to FishPond.
        if (this.dialog.pondSelector != null) {
            FishPond fishPond = (FishPond) adapterView.getAdapter().getItem(position);
            this.dialog.pondSelector.OnPondSelected(this.dialog, fishPond);
            this.dialog.dismiss();
        }
    }
}
