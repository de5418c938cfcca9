/*
 * Failure callback for the server-time sync on the invited-tourney fragment. It shows the
 * sync-failure toast, and does nothing once the fragment has no activity.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.ToastUtils;

class InvitedSyncFailToast implements Runnable {
    final TourneyInvitedFragment fragment;

    InvitedSyncFailToast(TourneyInvitedFragment tourneyInvitedFragment) {
        this.fragment = tourneyInvitedFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.fragment.getActivity() != null) {
            ToastUtils.show(this.fragment.getActivity(), this.fragment.getString(R.string.sync_time_failure));
        }
    }
}
