/*
 * Shows a failure toast from a string resource, skipping it when the fragment is no longer
 * attached to an activity.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.utils.ToastUtils;

class FailureToastRunnable implements Runnable {
    
    final TourneyOpenFragment fragment;

    FailureToastRunnable(TourneyOpenFragment fragment) {
        this.fragment = fragment;
    }
    
    public void run() {
        if (fragment.getActivity() != null) {
            ToastUtils.show(fragment.getActivity(), fragment.getString(2131165660));
        }
    }
}
