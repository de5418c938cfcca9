/*
 * Shows a cannot-connect toast for a failed network step on the invited list, and skips it when
 * the fragment has no activity.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.R;
import velnelia.fishgame.utils.ToastUtils;

class InvitedToastFailRunnable implements Runnable {
    final TourneyInvitedFragment fragment;

    InvitedToastFailRunnable(TourneyInvitedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            ToastUtils.show(fragment.getActivity(),
                    fragment.getString(R.string.network_err_cannot_connect));
        }
    }
}
