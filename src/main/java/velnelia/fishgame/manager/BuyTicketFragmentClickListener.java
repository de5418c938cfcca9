/*
 * Follows the same purchase flow as the activity-based listener, but it takes its context from a
 * DialogFragment, so the game is started through the fragment.
 */
package velnelia.fishgame.manager;

import android.view.View;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.ui.WaitingActivity;
import velnelia.fishgame.ui.base.DialogFragment;
import velnelia.fishgame.ui.tourney.TourneyBuyTicketDialog;

final class BuyTicketFragmentClickListener implements View.OnClickListener {
    final DialogFragment fragment;
    final Tourney tourney;
    final TourneyBuyTicketDialog dialog;
    BuyTicketFragmentClickListener(DialogFragment fragment, Tourney tourney, TourneyBuyTicketDialog dialog) {
        this.fragment = fragment;
        this.tourney = tourney;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (TourneyManager.buyTicket(fragment.getActivity(), tourney)) {
            // On a failed purchase none of this runs: the dialog stays open and no game starts.
            dialog.dismiss();
            WaitingActivity.startGame(fragment, tourney);
        }
    }
}
