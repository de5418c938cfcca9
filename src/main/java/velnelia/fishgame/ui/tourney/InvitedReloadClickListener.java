/*
 * Reload button handler for the invited list that simply asks the fragment to reload its items.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class InvitedReloadClickListener implements View.OnClickListener {
    final TourneyInvitedFragment fragment;

    InvitedReloadClickListener(TourneyInvitedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reloadItems();
    }
}
