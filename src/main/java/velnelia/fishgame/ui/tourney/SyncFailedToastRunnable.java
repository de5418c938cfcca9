/*
 * Failure callback for the enter-tourney time sync; it toasts a string resource through the
 * listener's fragment, skipping when that fragment has no activity.
 */
package velnelia.fishgame.ui.tourney;

import velnelia.fishgame.utils.ToastUtils;

class SyncFailedToastRunnable implements Runnable {

    final TourneyEnterListener enterListener;

    SyncFailedToastRunnable(TourneyEnterListener enterListener) {
        this.enterListener = enterListener;
    }

    public void run() {
        if (enterListener.fragment.getActivity() != null) {
            ToastUtils.show(enterListener.fragment.getActivity(), enterListener.fragment.getString(2131165660));
        }
    }
}
