/*
 * Routes a join button click to the adapter's item listener, reading the row position from the
 * view's Integer tag and passing it as both position and id, with null views.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class TourneyOpenAdapterClickListener implements View.OnClickListener {

    final TourneyOpenAdapter adapter;

    TourneyOpenAdapterClickListener(TourneyOpenAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        if (adapter.joinClickListener != null) {
            int position = (Integer) view.getTag();
            adapter.joinClickListener.onItemClick(null, null, position, position);
        }
    }
}
