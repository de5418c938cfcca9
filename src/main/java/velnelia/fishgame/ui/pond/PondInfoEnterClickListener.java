/*
 * Handles the enter button of the pond detail dialog. It closes that dialog, then opens the ticket
 * purchase dialog when the pond needs a ticket, or else starts the game directly.
 */
package velnelia.fishgame.ui.pond;

import android.util.Log;
import android.view.View;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.TicketManager;
import velnelia.fishgame.ui.WaitingActivity;

class PondInfoEnterClickListener implements View.OnClickListener {
    final PondAdapterInfoClickListener parent;
    final PondInfoDialog dialog;
    final FishPond pond;

    PondInfoEnterClickListener(PondAdapterInfoClickListener parent, PondInfoDialog dialog, FishPond pond) {
        this.parent = parent;
        this.dialog = dialog;
        this.pond = pond;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before branching, so the detail dialog is not left under the ticket dialog or
        // the waiting screen.
        dialog.dismiss();
        if (TicketManager.needTicket(parent.adapter.fragment.getActivity(), pond)) {
            parent.adapter.showBuyTicketDialog(pond);
        } else {
            Log.i("PondListFragment", "no need ticket: " + pond.getName());
            WaitingActivity.startGame(parent.adapter.fragment, pond);
        }
    }
}
