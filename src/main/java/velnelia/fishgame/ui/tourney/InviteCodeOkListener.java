package velnelia.fishgame.ui.tourney;

import android.content.DialogInterface;

/**
 * OK on the invite code of a new private tourney joins it.
 */
class InviteCodeOkListener implements DialogInterface.OnClickListener {
    final TourneyCreateActivity activity;
    final int inviteCode;

    InviteCodeOkListener(TourneyCreateActivity activity, int inviteCode) {
        this.activity = activity;
        this.inviteCode = inviteCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.enterTourney(inviteCode);
    }
}
