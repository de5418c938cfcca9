/*
 * Handles a tap on a row of the invited-tourneys list. It opens a TourneyInfoDialog for the
 * adapter item at that position and gives it the fragment's enter listener, so that entering the
 * tourney from the dialog goes back through the fragment.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.game.data.Tourney;

class InvitedTourneyItemClickListener implements AdapterView.OnItemClickListener {

    final TourneyInvitedFragment fragment;

    InvitedTourneyItemClickListener(TourneyInvitedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an adapter index, which assumes the list has no header
        // rows that would shift it.
        Tourney tourney = fragment.adapter.getItem(position);
        TourneyInfoDialog dialog = new TourneyInfoDialog(tourney);
        dialog.setOnEnterTourney(fragment.enterTourneyListener);
        dialog.show(fragment.getFragmentManager(), "");
    }
}
