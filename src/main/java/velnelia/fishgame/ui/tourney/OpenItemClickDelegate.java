/*
 * Forwards a click on a row control to the adapter's joinClickListener, when one is set. The
 * view's Integer tag is used as both position and id, and the parent and view are passed as null.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

class OpenItemClickDelegate implements View.OnClickListener {
    final TourneyOpenAdapter adapter;

    OpenItemClickDelegate(TourneyOpenAdapter tourneyOpenAdapter) {
        this.adapter = tourneyOpenAdapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.adapter.joinClickListener != null) {
            int intValue = ((Integer) view.getTag()).intValue();
            this.adapter.joinClickListener.onItemClick(null, null, intValue, intValue);
        }
    }
}
