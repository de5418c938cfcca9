/*
 * Handles the buy button of a BuyTicketDialog for one pond: it buys the selected ticket through
 * TicketManager and, on success, makes that pond current and resumes shake detection in the game.
 */
package velnelia.fishgame.ui;

import android.view.View;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.TicketManager;
import velnelia.fishgame.ui.pond.BuyTicketDialog;

class BuyTicketClickListener2 implements View.OnClickListener {
    final SeeBobberGdxActivity activity;
    final BuyTicketDialog dialog;
    final FishPond pond;

    BuyTicketClickListener2(SeeBobberGdxActivity activity, BuyTicketDialog dialog, FishPond pond) {
        this.activity = activity;
        this.dialog = dialog;
        this.pond = pond;
    }

    @Override
    public void onClick(View v) {
        int ticketType = this.dialog.getSelectedTicketType();
        // A ticket type of 0 short-circuits the check, so buyTicket is never called; when the
        // purchase fails or nothing is selected, the dialog stays open for another try.
        if (ticketType != 0 && TicketManager.buyTicket(this.activity, this.pond, ticketType)) {
            this.dialog.dismiss();
            this.activity.configManager.setCurFishPond(this.pond);
            // The game and its control interface can both be null here, so each is checked before
            // shaking is unpaused.
            if (this.activity.seeBobberGame != null && this.activity.seeBobberGame.getGameControlInterface() != null) {
                this.activity.seeBobberGame.getGameControlInterface().setShakePaused(false);
            }
        }
    }
}
