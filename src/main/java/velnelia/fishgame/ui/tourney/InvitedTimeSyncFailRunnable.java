/*
 * Failure callback for the invited list's enter-time sync. It shows a cannot-connect toast only
 * while the fragment still has an activity to show it on.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.ToastUtils;

class InvitedTimeSyncFailRunnable implements Runnable {
    final InvitedEnterTourneyListener parentListener;

    InvitedTimeSyncFailRunnable(InvitedEnterTourneyListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void run() {
        if (parentListener.fragment.getActivity() != null) {
            ToastUtils.show(parentListener.fragment.getActivity(),
                    parentListener.fragment.getString(R.string.network_err_cannot_connect));
        }
    }
}
