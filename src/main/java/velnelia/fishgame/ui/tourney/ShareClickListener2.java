package velnelia.fishgame.ui.tourney;

import android.view.View;

import velnelia.fishgame.ui.share.ShareWindow;

/**
 * Shows a share popup anchored to the clicked view, with the info dialog passed as its second
 * argument.
 */
class ShareClickListener2 implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    ShareClickListener2(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareWindow shareWindow = new ShareWindow(dialog.getActivity(), dialog);
        shareWindow.show(v);
    }
}
