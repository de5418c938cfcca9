/*
 * Opens the info dialog for the tapped tourney in the open fragment's list, using the same enter
 * listener as the recent tourney view, and shows it with an empty tag.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.game.data.Tourney;

class TourneyItemClickListener implements AdapterView.OnItemClickListener {

    final TourneyOpenFragment fragment;

    TourneyItemClickListener(TourneyOpenFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        final Tourney tourney = fragment.adapter.getItem(i);
        TourneyInfoDialog dialog = new TourneyInfoDialog(tourney);
        dialog.setOnEnterTourney(fragment.enterTourneyListener);
        dialog.show(fragment.getFragmentManager(), "");
    }
}
