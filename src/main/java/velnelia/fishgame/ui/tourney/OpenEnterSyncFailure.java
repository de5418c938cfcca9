/*
 * Failure callback for the time sync run before entering a tourney from the open fragment. It
 * reads the fragment from the owning listener and toasts only while that fragment has an activity.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.ToastUtils;

class OpenEnterSyncFailure implements Runnable {
    final OpenEnterTourneyListener owner;

    OpenEnterSyncFailure(OpenEnterTourneyListener openEnterTourneyListener) {
        this.owner = openEnterTourneyListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.owner.fragment.getActivity() != null) {
            ToastUtils.show(this.owner.fragment.getActivity(), this.owner.fragment.getString(R.string.sync_time_failure));
        }
    }
}
