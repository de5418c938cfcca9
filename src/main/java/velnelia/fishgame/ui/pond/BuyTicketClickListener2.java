/*
 * Handles the confirm click in a ticket-buying dialog. When a ticket type is selected, it asks
 * ServerTimeManager to sync server time and gives it two callbacks: BuyTicketRunnable, which makes
 * the purchase, and ShowToastRunnable, which shows the can't-buy message.
 */
package velnelia.fishgame.ui.pond;

import android.view.View;

import velnelia.fishgame.game.data.FishPond;
import velnelia.fishgame.manager.ServerTimeManager;

/**
 * 购买门票
 */
class BuyTicketClickListener2 implements View.OnClickListener {
    final PondListFragment$PondAdapter adapter;
    final BuyTicketDialog dialog;
    final FishPond pond;

    BuyTicketClickListener2(PondListFragment$PondAdapter adapter, BuyTicketDialog buyTicketDialog, FishPond pond1) {
        this.adapter = adapter;
        this.dialog = buyTicketDialog;
        this.pond = pond1;
    }

    @Override
    public void onClick(View v) {
        int ticketType = dialog.getSelectedTicketType();
        // A ticket type of 0 is skipped, so no time sync and no purchase start.
        if (ticketType != 0) {
            // 校准服务器时间
            ServerTimeManager.getInstance(adapter.fragment.getActivity()).syncServerTime(new BuyTicketRunnable(this, ticketType), new ShowToastRunnable(this));
        }
    }
}
