/*
 * Handles the buy button of the tourney ticket dialog. It closes the dialog and tries
 * TourneyManager.buyTicket, and only when that succeeds does it start the game from the activity.
 */
package velnelia.fishgame.manager;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.ui.WaitingActivity;
import velnelia.fishgame.ui.tourney.TourneyBuyTicketDialog;

final class TourneyBuyTicketClickListener implements View.OnClickListener {
    final TourneyBuyTicketDialog dialog;
    final FragmentActivity activity;
    final Tourney tourney;

    TourneyBuyTicketClickListener(TourneyBuyTicketDialog dialog, FragmentActivity activity,
                                  Tourney tourney) {
        this.dialog = dialog;
        this.activity = activity;
        this.tourney = tourney;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog closes even when the purchase then fails.
        dialog.dismiss();

        if (TourneyManager.buyTicket(activity, tourney)) {
            WaitingActivity.startGame(activity, tourney);
        }
    }
}
