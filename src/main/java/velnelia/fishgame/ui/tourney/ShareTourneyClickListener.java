/*
 * Opens a ShareWindow for the info dialog, built from the dialog's host activity and the dialog
 * itself, and anchored to the clicked view.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

import velnelia.fishgame.ui.share.ShareWindow;

class ShareTourneyClickListener implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    ShareTourneyClickListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareWindow shareWindow = new ShareWindow(dialog.getActivity(), dialog);
        shareWindow.show(v);
    }
}
