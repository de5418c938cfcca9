/*
 * Failure callback for the time sync on the normal-tourney fragment. It shows the sync-failure
 * toast, and is skipped when the fragment is no longer attached to an activity.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.ToastUtils;

class NormalTimeSyncFailure implements Runnable {
    final TourneyNormalFragment fragment;

    NormalTimeSyncFailure(TourneyNormalFragment tourneyNormalFragment) {
        this.fragment = tourneyNormalFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.fragment.getActivity() != null) {
            ToastUtils.show(this.fragment.getActivity(), this.fragment.getString(R.string.sync_time_failure));
        }
    }
}
