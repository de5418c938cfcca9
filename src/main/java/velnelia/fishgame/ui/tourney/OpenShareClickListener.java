/*
 * Share button handler for a single tourney. A click opens a share window at the clicked view, and
 * OpenShareMethod builds the text from the tourney given at construction.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.ui.share.ShareWindow;

class OpenShareClickListener implements View.OnClickListener {
    final TourneyOpenAdapter adapter;
    final Tourney tourney;

    OpenShareClickListener(TourneyOpenAdapter tourneyOpenAdapter, Tourney tourney) {
        this.adapter = tourneyOpenAdapter;
        this.tourney = tourney;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        new ShareWindow(this.adapter.context, new OpenShareMethod(this)).show(view);
    }
}
