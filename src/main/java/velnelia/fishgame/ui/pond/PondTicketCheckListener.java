/*
 * Runs when the enter button of a PondInfoDialog is clicked. It closes the dialog, then opens the
 * buy-ticket dialog if TicketManager says the pond needs a ticket, or else starts the game for the
 * pond right away.
 */
package velnelia.fishgame.ui.pond;

import android.util.Log;
import android.view.View;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.TicketManager;
import velnelia.fishgame.ui.WaitingActivity;

/**
 * 鱼塘门票检查
 */
class PondTicketCheckListener implements View.OnClickListener {
    final PondItemClickListener outer;
    final PondInfoDialog dialog;
    final FishPond pond;

    PondTicketCheckListener(PondItemClickListener outer, PondInfoDialog pondDetail, FishPond pond) {
        this.outer = outer;
        this.dialog = pondDetail;
        this.pond = pond;
    }

    @Override
    public void onClick(View v) {
        // The info dialog closes in both branches, so it never stays open under the ticket dialog
        // or the game.
        dialog.dismiss();
        if (TicketManager.needTicket(outer.adapter.fragment.getActivity(), pond)) {
            outer.adapter.showBuyTicketDialog(pond);
        } else {
            Log.i("PondListFragment", "no need ticket: " + pond.getName());
            WaitingActivity.startGame(outer.adapter.fragment, pond);
        }
    }
}
