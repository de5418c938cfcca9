/*
 * Buys the ticket once the server time sync runs it, using the pond, dialog and adapter held by
 * the BuyTicketClickListener2 that created it.
 */
package velnelia.fishgame.ui.pond;

import velnelia.fishgame.manager.TicketManager;
import velnelia.fishgame.ui.WaitingActivity;

class BuyTicketRunnable implements Runnable {
    final BuyTicketClickListener2 outer;
    final int _ticket_type;

    BuyTicketRunnable(BuyTicketClickListener2 outer, int ticket_type) {
        this.outer = outer;
        this._ticket_type = ticket_type;
    }

    @Override
    public void run() {
        boolean result = TicketManager.buyTicket(outer.adapter.fragment.getActivity(), outer.pond, _ticket_type);
        // On success the dialog closes, the pond list redraws and the game starts for that pond;
        // on failure nothing happens here.
        if (result) { // 成功
            outer.dialog.dismiss();
            outer.adapter.notifyDataSetChanged();
            WaitingActivity.startGame(outer.adapter.fragment, outer.pond);
        }
    }
}
