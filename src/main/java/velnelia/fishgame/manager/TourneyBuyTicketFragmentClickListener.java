/*
 * Handles the buy button of the tourney ticket dialog opened from a DialogFragment: it closes the
 * dialog, buys through TourneyManager.buyTicket and starts the game only on success.
 */
package velnelia.fishgame.manager;

import android.view.View;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.ui.WaitingActivity;
import velnelia.fishgame.ui.base.DialogFragment;
import velnelia.fishgame.ui.tourney.TourneyBuyTicketDialog;

final class TourneyBuyTicketFragmentClickListener implements View.OnClickListener {
    final TourneyBuyTicketDialog dialog;
    final DialogFragment fragment;
    final Tourney tourney;

    TourneyBuyTicketFragmentClickListener(TourneyBuyTicketDialog dialog, DialogFragment fragment,
                                          Tourney tourney) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.tourney = tourney;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The purchase uses the fragment's host activity, while startGame receives the fragment
        // itself.
        if (TourneyManager.buyTicket(fragment.getActivity(), tourney)) {
            WaitingActivity.startGame(fragment, tourney);
        }
    }
}
