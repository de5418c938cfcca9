/*
 * Share button for one tourney row. It opens a share window anchored on the tapped view, with a
 * share method that builds the invite-code text for this row's tourney.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.ui.share.ShareWindow;

class TourneyShareClickListener implements View.OnClickListener {
    final TourneyOpenAdapter adapter;
    final Tourney tourney;

    TourneyShareClickListener(TourneyOpenAdapter adapter, Tourney tourney) {
        this.adapter = adapter;
        this.tourney = tourney;
    }

    @Override
    public void onClick(View v) {
        //分享邀请码
        new ShareWindow(adapter.context, new TourneyShareMethod(this)).show(v);
    }
}
