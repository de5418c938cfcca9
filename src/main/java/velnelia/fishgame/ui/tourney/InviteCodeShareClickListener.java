/*
 * When the share button is pressed, opens a share window anchored to the clicked view, built from
 * the info dialog's activity and the dialog itself.
 */
package velnelia.fishgame.ui.tourney;

import android.view.View;

import velnelia.fishgame.ui.share.ShareWindow;

class InviteCodeShareClickListener implements View.OnClickListener {
    final TourneyInfoDialog dialog;

    InviteCodeShareClickListener(TourneyInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareWindow shareWindow = new ShareWindow(dialog.getActivity(), dialog);
        shareWindow.show(v);
    }
}
