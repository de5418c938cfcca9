/*
 * Reload button handler for the normal list that simply asks the fragment to reload its items.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class NormalReloadClickListener implements View.OnClickListener {
    final TourneyNormalFragment fragment;

    NormalReloadClickListener(TourneyNormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reloadItems();
    }
}
