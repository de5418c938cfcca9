/*
 * Runs a tourney ticket purchase when a view is clicked. The dialog is dismissed and the game's
 * waiting screen is started only if TourneyManager.buyTicket reports success.
 */
package velnelia.fishgame.manager;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import velnelia.fishgame.game.data.Tourney;
import velnelia.fishgame.ui.WaitingActivity;
import velnelia.fishgame.ui.tourney.TourneyBuyTicketDialog;

final class BuyTicketClickListener implements View.OnClickListener {
    final Activity activity;
    final Tourney tourney;
    final TourneyBuyTicketDialog dialog;
    BuyTicketClickListener(Activity activity, Tourney tourney, TourneyBuyTicketDialog dialog) {
        this.activity = activity;
        this.tourney = tourney;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // The stored activity must be a FragmentActivity, or this cast throws ClassCastException
        // on click.
        if (TourneyManager.buyTicket((FragmentActivity) activity, tourney)) {
            dialog.dismiss();
            WaitingActivity.startGame(activity, tourney);
        }
    }
}
