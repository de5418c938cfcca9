/*
 * Shows the time-sync-failed toast for the invited-tourney fragment. It is the failure counterpart
 * of InvitedEnterTourneyRunnable.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.ToastUtils;

class SyncFailureToastRunnable implements Runnable {
    final InvitedEnterTourneyListener listener;

    SyncFailureToastRunnable(InvitedEnterTourneyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The toast is shown only while the fragment still has an activity, because the fragment
        // may have been detached before this runs.
        if (listener.fragment.getActivity() != null)
            ToastUtils.show(listener.fragment.getActivity(),
                    listener.fragment.getString(R.string.tourney_create_sync_time_failed));
    }
}
