/*
 * Tapping a row in the invited list opens an info dialog for that row's tourney. The dialog gets
 * the fragment's shared enter listener, so its enter action goes through the server time sync.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.game.data.Tourney;

class InvitedItemClickListener implements AdapterView.OnItemClickListener {
    final TourneyInvitedFragment fragment;

    InvitedItemClickListener(TourneyInvitedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Tourney t = fragment.adapter.getItem(position);

        TourneyInfoDialog infoDialog = new TourneyInfoDialog(t);
        infoDialog.setOnEnterTourney(fragment.enterTourneyListener);
        infoDialog.show(fragment.getFragmentManager(), "");
    }
}
