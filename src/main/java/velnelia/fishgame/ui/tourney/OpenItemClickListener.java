/*
 * Opens an info dialog for the tapped tourney in the open fragment's list. The dialog is wired to
 * the fragment's enterTourneyListener, the same listener the info button uses.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;
import android.widget.AdapterView;

import velnelia.fishgame.game.data.Tourney;

class OpenItemClickListener implements AdapterView.OnItemClickListener {
    final TourneyOpenFragment fragment;

    OpenItemClickListener(TourneyOpenFragment tourneyOpenFragment) {
        this.fragment = tourneyOpenFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position indexes the fragment's adapter directly, so the list and the adapter
        // must stay in step.
        Tourney item = this.fragment.adapter.getItem(position);
        TourneyInfoDialog tourneyInfoDialog = new TourneyInfoDialog(item);
        tourneyInfoDialog.setOnEnterTourney(this.fragment.enterTourneyListener);
        tourneyInfoDialog.show(this.fragment.getFragmentManager(), "");
    }
}
