/*
 * Failure callback for the time sync on the open-tourney fragment. It toasts the sync failure, but
 * only while the fragment still has an activity.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.ToastUtils;

class OpenTimeSyncFailure implements Runnable {
    final TourneyOpenFragment fragment;

    OpenTimeSyncFailure(TourneyOpenFragment tourneyOpenFragment) {
        this.fragment = tourneyOpenFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.fragment.getActivity() != null) {
            ToastUtils.show(this.fragment.getActivity(), this.fragment.getString(R.string.sync_time_failure));
        }
    }
}
